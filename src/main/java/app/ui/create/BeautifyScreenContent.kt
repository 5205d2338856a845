package app.ui.create

import android.app.Activity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.entity.CodeStyle
import state.ScreenState

/**
 * Builds the beautify screen as lazy list items. Header, preview, style picker and background
 * options always appear, then one option block chosen by backgroundStyle, then the shared bottom
 * item last.
 */
internal class BeautifyScreenContent(val codeConfig: CodeStyle, val screenState: ScreenState, val layoutMode: MutableIntState, val paddingDp: MutableIntState, val textSize: MutableIntState, val spacing: MutableIntState, val animationDuration: MutableIntState, val backgroundStyle: MutableState<String>, val showFrame: MutableState<Boolean>, val colorFlag: MutableState<Boolean>, val borderColor: MutableState<Color>, val shadowEnabled: MutableState<Boolean>, val previewEnabled: MutableState<Boolean>, val switchOne: MutableState<Boolean>, val switchTwo: MutableState<Boolean>, val switchThree: MutableState<Boolean>, val switchFour: MutableState<Boolean>, val switchFive: MutableState<Boolean>, val switchSix: MutableState<Boolean>, val gradientStart: MutableState<Color>, val gradientEnd: MutableState<Color>, val activity: Activity, val lifecycleOwner: androidx.lifecycle.k_2, val launcher: f.i_2) : (LazyListScope) -> Unit {
    /**
     * Reading backgroundStyle and layoutMode here means a change to either rebuilds the item list,
     * so option blocks appear and disappear with the selection.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { HeaderItem(screenState)() }
        scope.item { PreviewItem(backgroundStyle, layoutMode, codeConfig, showFrame, colorFlag, screenState, borderColor, shadowEnabled, paddingDp, textSize, spacing, animationDuration, previewEnabled)() }
        scope.item { StyleSelectItem(backgroundStyle, animationDuration, activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, switchFive, showFrame, switchSix, colorFlag)() }
        scope.item { BackgroundOptionsItem(textSize, switchOne, switchTwo, switchThree, switchFour, backgroundStyle, activity, lifecycleOwner)() }
        // backgroundStyle is compared against fixed strings; a value other than "gradient",
        // "transparent", "animated" or "normal" adds no style-specific block at all, and the list
        // goes straight to the bottom item.
        if (backgroundStyle.value == "gradient") {
            scope.item { GradientOptionsItem(activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, gradientStart, borderColor, gradientEnd, shadowEnabled, paddingDp)() }
        }
        if (backgroundStyle.value == "transparent") {
            scope.item { TransparentOptionsItem(textSize, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)() }
        }
        if (backgroundStyle.value == "animated") {
            scope.item { AnimatedOptionsItem(animationDuration, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)() }
        }
        if (backgroundStyle.value == "normal") {
            scope.item { NormalOptionsItem(layoutMode, switchOne, switchTwo, switchThree, switchFour, activity, lifecycleOwner)() }
            // Image options are only offered for layout mode 2
            if (layoutMode.intValue == 2) {
                scope.item { ImageOptionsItem(activity, lifecycleOwner, switchOne, switchTwo, switchThree, switchFour, launcher, spacing, previewEnabled)() }
            }
        }
        // The bottom item's content comes from a shared singleton, so the same lambda is reused on
        // every rebuild.
        scope.item(content = BeautifyScreenSingletons.bottomItem)
    }
}
