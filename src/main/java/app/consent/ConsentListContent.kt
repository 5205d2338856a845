/*
 * Builds the settings list as a function object: invoking it with a LazyListScope appends one item
 * per setting in a fixed order, and hands each item the callbacks and state holders it needs.
 * Because the class implements (LazyListScope) -> Unit, an instance can be passed straight to
 * LazyColumn as its content. Two items are conditional: one depends on the OS version and the
 * other on the consent SDK's current status.
 */
package app.consent

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ads.cooling.ConsentManager
import app.ads2.ThemeMode
import app.consent.SettingsComposables.dividerItem as SectionDivider
import app.consent.SettingsComposables.sectionHeader as SectionHeader
import app.consent.SettingsComposables.sectionItem as SectionSpacer
import app.consent.SettingsComposables.spacerItem as BottomSpacer
import app.settings.ColorState
import com.google.android.ump.ConsentInformation
import kotlinx.coroutines.CoroutineScope

/*───────────────────────────────────────────────────
 *  The LazyListScope receiver function that fills
 *  the list with all the settings items
 *──────────────────────────────────────────────────*/
class ConsentListContent(
  val onReset: () -> Unit,
  val onDone: () -> Unit,
  val coroutineScope: CoroutineScope,
  val foreColorState: MutableState<Boolean>,
  val colorsState: State<ColorState>,
  val backColorState: MutableState<Boolean>,
  val themeDialogState: MutableState<Boolean>,
  val themeModeState: State<ThemeMode>,
  val dynamicColorState: State<Boolean>,
  val ratingState: MutableState<Boolean>,
  val activity: Activity,
) : (LazyListScope) -> Unit {
  /**
   * Items carry no keys, so positions follow insertion order; adding or removing an item shifts
   * every later position.
   */
  override fun invoke(scope: LazyListScope) {
    scope.item { SectionHeader() }
    scope.item { ForeColorItem(foreColorState, colorsState) }
    scope.item { BackColorItem(backColorState, colorsState) }
    scope.item { SectionDivider() }
    scope.item { SectionSpacer() }
    scope.item { ResetItem(onReset) }
    scope.item { ThemeItem(themeDialogState, themeModeState) }

    // Only on Android 12 (API 31) and newer
    if (Build.VERSION.SDK_INT >= 31) {
      // On older devices the list goes straight from ThemeItem to DoneItem.
      scope.item { DynamicColorItem(coroutineScope, themeModeState, dynamicColorState, activity) }
    }

    scope.item { DoneItem(onDone) }
    scope.item { RateItem(ratingState) }
    scope.item { PrivacyPolicyItem(activity) }
    scope.item { LicensesItem(activity) }

    // Only when the consent SDK reports that privacy options are required
    if (ConsentManager.consentInformation?.privacyOptionsRequirementStatus ==
      ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
      // If consentInformation is null, the safe call yields null, which never equals REQUIRED, so
      // the item is left out.
      scope.item { PrivacyOptionsItem(activity) }
    }

    scope.item { BottomSpacer() }
    scope.item { BottomPadding() }
  }
}
