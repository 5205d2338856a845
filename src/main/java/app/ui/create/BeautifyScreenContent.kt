/*
 * Builds the lazy list for the beautify screen: a header, a QR code item, a style selector and a
 * buttons section, then items picked by backgroundStyle, then a shared bottom item. All settings
 * arrive as Compose state holders, and the same holders go to several item classes, so a value
 * changed in one item is the value the others read. Which optional items appear is decided from
 * backgroundStyle and layoutMode each time the list content is built.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.Lifecycle
import app.entity.CodeCreatedEntity
import app.model.ColorPalette

/**
 * Each instance is itself a function of LazyListScope, so it can be passed wherever a
 * (LazyListScope) -> Unit list content block is expected.
 */
internal class BeautifyScreenContent(val codeConfig: CodeCreatedEntity, val screenState: ColorPalette, val layoutMode: MutableIntState, val paddingDp: MutableIntState, val textSize: MutableIntState, val spacing: MutableIntState, val animationDuration: MutableIntState, val backgroundStyle: MutableState<String>, val showFrame: MutableState<Color>, val colorFlag: MutableState<Color>, val borderColor: MutableState<Color>, val shadowEnabled: MutableState<Color>, val previewEnabled: MutableState<Bitmap?>, val switchOne: MutableState<Boolean>, val switchTwo: MutableState<Boolean>, val switchThree: MutableState<Boolean>, val switchFour: MutableState<Boolean>, val switchFive: MutableState<Boolean>, val switchSix: MutableState<Boolean>, val gradientStart: MutableState<Boolean>, val gradientEnd: MutableState<Boolean>, val activity: Activity, val lifecycleOwner: Lifecycle, val launcher: ManagedActivityResultLauncher<String, Uri?>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The first four items are added for every style, in this fixed order, ahead of any
        // optional item.
        scope.item { HeaderItem(screenState)() }
        scope.item { QrCodeItem(backgroundStyle, layoutMode, codeConfig, showFrame, colorFlag, screenState, borderColor, shadowEnabled, paddingDp, textSize, spacing, animationDuration, previewEnabled)(this) }
        scope.item { StyleSelectItem(backgroundStyle, animationDuration, activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, switchFive, showFrame, switchSix, colorFlag)(this) }
        scope.item { ButtonsSection(textSize, switchOne, switchTwo, switchThree, switchFour, backgroundStyle, activity, lifecycleOwner)(this) }
        // The four style checks use exact string matches and the strings differ, so at most one of
        // them adds items; for example "animated" adds only ListItemLambda, and a value matching
        // none adds nothing here.
        if (backgroundStyle.value == "gradient") {
            scope.item { CreateScreenItemContent(activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, gradientStart, borderColor, gradientEnd, shadowEnabled, paddingDp)(this) }
        }
        if (backgroundStyle.value == "transparent") {
            scope.item { SecurityScreenItem(textSize, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)(this) }
        }
        if (backgroundStyle.value == "animated") {
            scope.item { ListItemLambda(animationDuration, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)(this) }
        }
        // Only the "normal" style can add two items, since it has a second check on layoutMode
        // below.
        if (backgroundStyle.value == "normal") {
            scope.item { ActionItemContent(layoutMode, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)(this) }
            // Image options are only offered for layout mode 2
            if (layoutMode.intValue == 2) {
                scope.item { ResultButtonsLambda(activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, launcher, spacing, previewEnabled)(this) }
            }
        }
        // The bottom item is a shared instance from BeautifyScreenSingletons, passed directly as
        // item content and added last for every style.
        scope.item(content = BeautifyScreenSingletons.bottomItem)
    }
}
