/*
 * Builds the settings list's rows, each through ThemeAnalytics.NavigationItem with a label id, a
 * click and sometimes a trailing control. It also builds the click handlers of the theme and
 * rating dialogs. Theme and dynamic-colour choices are logged, then saved in a coroutine on the
 * given scope. Dialog flags are MutableState<Boolean> values that the rows set and the dialogs
 * read.
 */
package app.consent

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads2.ThemeAnalytics
import app.ads2.ThemeMode
import app.colorpicker.ColorSwatchButton
import app.drawing.AppHolder
import app.preferences.saveThemeSettings
import app.settings.ColorState
import app.view.LinkOpener
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/* The rows of the settings list (ConsentListContent) and the clicks of the theme dialog. */

@Composable
fun ForeColorItem(pickerVisible: MutableState<Boolean>, colors: State<ColorState>) {
    // The row's click logs its own analytics event before it opens the picker.
    ThemeAnalytics.NavigationItem(null, R.string.settings_fore_color, {
        AppHolder.firebaseAnalytics.logEvent("q_settings_screen_show_fore_color", null)
        // The trailing ColorPickerRow receives the same flag, so the picker it shows is driven by
        // this row's state.
        pickerVisible.updateFlag(true)
    }) { ColorPickerRow(colors, pickerVisible).Content() }
}

/**
 * The background colour row. Tapping the row logs an event and opens the picker; tapping the
 * trailing swatch opens the picker without logging.
 */
@Composable
fun BackColorItem(pickerVisible: MutableState<Boolean>, colors: State<ColorState>) {
    ThemeAnalytics.NavigationItem(null, R.string.settings_back_color, {
        AppHolder.firebaseAnalytics.logEvent("q_settings_screen_show_back_color", null)
        // The swatch shows colors.value.back and is never drawn as selected.
        pickerVisible.updateFlag(true)
    }) { ColorSwatchButton(30.dp, false, colors.value.back) { pickerVisible.updateFlag(true) } }
}

/** Opens the language screen (SettingsScreen's onReset). */
@Composable
fun ResetItem(onClick: () -> Unit) {
    // The row has no trailing content; the click is passed straight through.
    ThemeAnalytics.NavigationItem(null, R.string.settings_language, onClick)
}

/**
 * The theme row. Its trailing text names the current mode, and a tap sets the theme dialog's flag.
 */
@Composable
fun ThemeItem(themeDialog: MutableState<Boolean>, themeMode: State<ThemeMode>) {
    // The label is given as a numeric string resource id, not through R.string.
    ThemeAnalytics.NavigationItem(null, 2131886833, { themeDialog.updateFlag(true) }) {
        Text(stringResource(themeModeLabel(themeMode.value)))
    }
}

/**
 * Maps each theme mode to the id of its label string. The when has no else branch, so adding a new
 * mode fails to compile until it is mapped here.
 */
private fun themeModeLabel(mode: ThemeMode): Int = when (mode) {
    ThemeMode.SYSTEM -> 2131886831
    ThemeMode.LIGHT -> 2131886826
    ThemeMode.DARK -> 2131886819
}

/** Switches dynamic colour, keeping the stored theme mode. */
@Composable
fun DynamicColorItem(scope: CoroutineScope, themeMode: State<ThemeMode>, dynamicColor: State<Boolean>, activity: Activity) {
    // The new value is the opposite of the stored flag. For example, stored false logs and saves
    // true, with the current theme mode saved unchanged. The trailing Unit makes the lambda return
    // Unit instead of the launched Job.
    val toggle = {
        val enabled = !dynamicColor.readFlag()
        ThemeAnalytics.logThemeSelected(themeMode.value, enabled)
        scope.launch { saveThemeSettings(activity, themeMode.value, enabled) }
        Unit
    }
    ThemeAnalytics.NavigationItem(null, R.string.settings_dynamic_color, toggle) {
        // The switch ignores the value it is handed and runs the same toggle as the row. It only
        // flips once dynamicColor itself updates after the save.
        Switch(checked = dynamicColor.readFlag(), onCheckedChange = { toggle() })
    }
}

/** Opens the feedback form (SettingsScreen's onDone). */
@Composable
fun DoneItem(onClick: () -> Unit) {
    // A plain row whose click goes to the caller.
    ThemeAnalytics.NavigationItem(null, R.string.settings_feedback, onClick)
}

/**
 * The rating row; it only raises the rating dialog's flag.
 */
@Composable
fun RateItem(showRating: MutableState<Boolean>) {
    // This row has no trailing content.
    ThemeAnalytics.NavigationItem(null, R.string.settings_rate, { showRating.updateFlag(true) })
}

/**
 * The privacy policy row.
 */
@Composable
fun PrivacyPolicyItem(activity: Activity) {
    ThemeAnalytics.NavigationItem(null, R.string.settings_privacy_policy, {
        // The URL is read from a string resource at click time and opened through LinkOpener.
        LinkOpener.open(activity, activity.getString(R.string.privacy_policy_url))
    })
}

/** The about row: licence label with the version. */
@Composable
fun LazyItemScope.LicensesItem(activity: Activity) {
    // The row is built by SettingsComposables.licenseItem, which gets this LazyItemScope as its
    // argument.
    SettingsComposables.licenseItem(this)
}

/** The consent SDK's privacy options form. */
@Composable
fun PrivacyOptionsItem(activity: Activity) {
    ThemeAnalytics.NavigationItem(null, R.string.settings_privacy_options, {
        // The dismiss callback is empty, so closing the form has no effect on this screen.
        UserMessagingPlatform.showPrivacyOptionsForm(activity) { }
    })
}

/** Keeps the last row clear of the navigation bar. */
@Composable
fun BottomPadding() {
    // The spacer's height equals the navigation bar's bottom inset, and is zero where there is
    // none.
    Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}

/**
 * A theme option of the theme dialog: logs it, stores it with the current dynamic-colour flag and
 * closes the dialog.
 */
private fun themeClick(mode: ThemeMode, scope: CoroutineScope, dynamicColor: State<Boolean>, themeDialog: MutableState<Boolean>, save: suspend () -> Unit): () -> Unit = {
    ThemeAnalytics.logThemeSelected(mode, dynamicColor.readFlag())
    scope.launch { save() }
    themeDialog.updateFlag(false)
}

/**
 * The dialog's system option. The save lambda builds a ThemeSystemAction and invokes it inside the
 * launched coroutine. The dialog closes at once, without waiting for the save.
 */
fun SystemThemeClick(scope: CoroutineScope, dynamicColor: State<Boolean>, themeDialog: MutableState<Boolean>, activity: Activity) =
    themeClick(ThemeMode.SYSTEM, scope, dynamicColor, themeDialog) { ThemeSystemAction(activity, dynamicColor)() }

/**
 * The light option, built the same way with ThemeLightAction.
 */
fun LightThemeClick(scope: CoroutineScope, dynamicColor: State<Boolean>, themeDialog: MutableState<Boolean>, activity: Activity) =
    themeClick(ThemeMode.LIGHT, scope, dynamicColor, themeDialog) { ThemeLightAction(activity, dynamicColor)() }

/**
 * The dark option, built the same way with ThemeDarkAction.
 */
fun DarkThemeClick(scope: CoroutineScope, dynamicColor: State<Boolean>, themeDialog: MutableState<Boolean>, activity: Activity) =
    themeClick(ThemeMode.DARK, scope, dynamicColor, themeDialog) { ThemeDarkAction(activity, dynamicColor)() }

/** The rating dialog's rate button: the app's store page (the web page when no store app), then closes the dialog. */
fun OpenStorePage(activity: Activity, packageName: String, showRating: MutableState<Boolean>): () -> Unit = {
    try {
        // The market: scheme is handled by an installed store app. With no such app, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // The fallback opens the same details page over https; in both cases the dialog closes
        // afterwards.
        LinkOpener.open(activity, "https://play.google.com/store/apps/details?id=$packageName")
    }
    showRating.updateFlag(false)
}
