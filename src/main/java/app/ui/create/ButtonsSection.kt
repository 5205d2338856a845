/*
 * Lays out a header card followed by three option cards, for gradient, transparent and animated.
 * Each card pairs a remembered click action for the whole card with an inline switch composable.
 * Every action and switch receives the same themeScope, modeState, four boolean states, activity
 * and lifecycle. Because of that, tapping a card and flipping its switch read and write the same
 * shared state. The cards appear in a fixed order: header, gradient, transparency, animation.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Animation
import androidx.compose.material.icons.outlined.Gradient
import androidx.compose.material.icons.outlined.Opacity
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

/**
 * firstState through fourthState are passed on in the same order to each callee. They map to
 * darkTheme, lightTheme, systemTheme and dynamicColor, or to ad, banner, loading and dialog,
 * depending on which naming the callee uses.
 */
class ButtonsSection(
    private val themeScope: MutableIntState,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val fourthState: MutableState<Boolean>,
    private val modeState: MutableState<String>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
    ) {
        // Section header card filling the row width with 8 dp of vertical padding.
        Card(
            Modifier.fillMaxWidth()
                .padding(vertical = 8.dp),
            content = CreateComposables.headerContent
        )
        // The cache is keyed on the activity, lifecycle and four boolean states only. themeScope
        // and modeState are captured from the first creation and are not keys.
        val gradientAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            ToggleGradientAction(
                themeScope = themeScope, modeState = modeState,
                darkThemeState = firstState, lightThemeState = secondState,
                systemThemeState = thirdState, dynamicColorState = fourthState,
                activity = activity, lifecycleOwner = lifecycleOwner
            )
        }
        // Here the switch content is GradientSwitchContent, called directly as a composable. The
        // other two cards instead build a class instance and invoke it with ().
        SettingsCard(
            icon = Icons.Outlined.Gradient,
            title = R.string.wallpaper_dialog_title_use_gradient,
            onClick = gradientAction,
            content = {
                GradientSwitchContent(
                    store = themeScope,
                    modeState = modeState,
                    adState = firstState,
                    bannerState = secondState,
                    loadingState = thirdState,
                    dialogState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )
            },
        )

        // This uses the same six keys as the gradient action, so all three actions are rebuilt
        // together when any of those references changes.
        val toggleTransparencyAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            ToggleTransparencyAction(
                store = themeScope,
                modeState = modeState,
                adState = firstState,
                bannerState = secondState,
                loadingState = thirdState,
                dialogState = fourthState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The switch inside this card is on only while modeState is "transparent". Its own
        // listener is separate from this card-level action.
        SettingsCard(
            icon = Icons.Outlined.Opacity,
            title = R.string.wallpaper_dialog_title_use_transparent,
            onClick = toggleTransparencyAction,
            content = {
                TransparentOptionLambda(
                    themeScope = themeScope,
                    modeState = modeState,
                    darkThemeState = firstState,
                    lightThemeState = secondState,
                    systemThemeState = thirdState,
                    dynamicColorState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )()
            },
        )
        // The animation action is remembered with the same keys, so it lives as long as the other
        // two.
        val toggleAnimationAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            AnimationToggleAction(
                store = themeScope,
                modeState = modeState,
                adState = firstState,
                bannerState = secondState,
                loadingState = thirdState,
                dialogState = fourthState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The embedded AnimatedOptionLambda is built anew on every recomposition. Only its inner
        // handler is remembered.
        SettingsCard(
            icon = Icons.Outlined.Animation,
            title = R.string.wallpaper_dialog_title_use_animated,
            onClick = toggleAnimationAction,
            content = {
                AnimatedOptionLambda(
                    themeScope = themeScope, modeState = modeState,
                    darkThemeState = firstState, lightThemeState = secondState,
                    systemThemeState = thirdState, dynamicColorState = fourthState,
                    activity = activity, lifecycleOwner = lifecycleOwner
                )()
            },
        )
    }
}
