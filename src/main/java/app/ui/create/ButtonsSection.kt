package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Gradient
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.k_2
import cards.SectionCard
import icons.AnimatedCardIcon
import icons.TransparentCardIcon

class ButtonsSection(
    private val themeScope: MutableIntState,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
    private val thirdState: MutableState<Boolean>,
    private val fourthState: MutableState<Boolean>,
    private val modeState: MutableState<String>,
    private val activity: Activity,
    private val lifecycleOwner: k_2,
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Section header card filling the row width with 8 dp of vertical padding. 196614 and 30
        // are the change and default masks for this call.
        SectionCard.show(
            f_2.c(Modifier, 1.0f)
                .padding(vertical = 8.dp),
            null,
            null,
            null,
            null,
            CreateComposables.headerContent,
            composer,
            196614,
            30
        )
        // Each toggle action below is remembered with the same six keys. themeScope and modeState
        // are left out, so replacing those objects keeps the earlier actions.
        val gradientAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            // The positional states are passed as named roles: first is dark, second is light,
            // third is system and fourth is dynamic color. The three cards all rely on this same
            // mapping.
            ToggleGradientAction(
                themeScope = themeScope, modeState = modeState,
                darkThemeState = firstState, lightThemeState = secondState,
                systemThemeState = thirdState, dynamicColorState = fourthState,
                activity = activity, lifecycleOwner = lifecycleOwner
            )
        }
        // The card's own click and its inner option content are built separately from the same
        // states. Both need the same role mapping to stay in agreement.
        SettingsCard(
            icon = Icons.Outlined.Gradient,
            title = R.string.wallpaper_dialog_title_use_gradient,
            onClick = gradientAction,
            content = rememberComposableLambda(
                162193151,
                true,
                GradientSwitchContent(
                    themeScope = themeScope,
                    modeState = modeState,
                    firstState = firstState,
                    secondState = secondState,
                    thirdState = thirdState,
                    fourthState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )
            ),
            composer = composer,
            changed = 24624,
            default = 4,
        )

        // Same key set as the gradient action. Only the created action type changes.
        val toggleTransparencyAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            ToggleTransparencyAction(
                themeScope = themeScope,
                modeState = modeState,
                darkThemeState = firstState,
                lightThemeState = secondState,
                systemThemeState = thirdState,
                dynamicColorState = fourthState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The trailing content shows whether transparent mode is selected. The card's click runs
        // ToggleTransparencyAction.
        SettingsCard(
            icon = TransparentCardIcon.get(),
            title = R.string.wallpaper_dialog_title_use_transparent,
            onClick = toggleTransparencyAction,
            content = rememberComposableLambda(
                2095941224,
                true,
                TransparentOptionLambda(
                    themeScope = themeScope,
                    modeState = modeState,
                    darkThemeState = firstState,
                    lightThemeState = secondState,
                    systemThemeState = thirdState,
                    dynamicColorState = fourthState,
                    activity = activity,
                    lifecycleOwner = lifecycleOwner
                )
            ),
            composer = composer,
            changed = 24624,
            default = 4,
        )
        // Same key set as the other toggles, rebuilt only when the activity, the lifecycle owner
        // or a theme state object changes.
        val toggleAnimationAction = remember(
            activity,
            lifecycleOwner,
            firstState,
            secondState,
            thirdState,
            fourthState
        ) {
            AnimationToggleAction(
                themeScope = themeScope,
                modeState = modeState,
                darkThemeState = firstState,
                lightThemeState = secondState,
                systemThemeState = thirdState,
                dynamicColorState = fourthState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        SettingsCard(
            icon = AnimatedCardIcon.get(),
            title = R.string.wallpaper_dialog_title_use_animated,
            onClick = toggleAnimationAction,
            content = rememberComposableLambda(
                -2065439161,
                true,
                AnimatedOptionLambda(
                    themeScope = themeScope, modeState = modeState,
                    darkThemeState = firstState, lightThemeState = secondState,
                    systemThemeState = thirdState, dynamicColorState = fourthState,
                    activity = activity, lifecycleOwner = lifecycleOwner
                )
            ),
            composer = composer,
            changed = 24624,
            default = 4,
        )
    }
}
