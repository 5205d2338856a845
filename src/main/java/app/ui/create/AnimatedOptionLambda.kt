/*
 * Shows a Switch that is on only while modeState holds "animated", with a CreateHomeListBuilder
 * passed as its onCheckedChange handler. The builder receives the shared themeScope, modeState,
 * the four boolean states, the activity and the lifecycle, and it is remembered so recompositions
 * reuse one handler.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

class AnimatedOptionLambda(
    private val themeScope: MutableIntState,
    private val modeState: MutableState<String>,
    private val darkThemeState: MutableState<Boolean>,
    private val lightThemeState: MutableState<Boolean>,
    private val systemThemeState: MutableState<Boolean>,
    private val dynamicColorState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
) {
    @Composable
    operator fun invoke() {
        // The match is exact and case-sensitive, so any other mode value leaves the switch off.
        val selected = modeState.value == "animated"
        // Only activity, lifecycle and the four boolean states are keys, so a recomposition caused
        // by a modeState change keeps the same builder instance.
        val onClick = remember(
            activity,
            lifecycleOwner,
            darkThemeState,
            lightThemeState,
            systemThemeState,
            dynamicColorState
        ) {
            CreateHomeListBuilder(
                store = themeScope,
                modeState = modeState,
                adState = darkThemeState,
                bannerState = lightThemeState,
                loadingState = systemThemeState,
                dialogState = dynamicColorState,
                activity = activity,
                lifecycleOwner = lifecycleOwner
            )
        }
        // The other parameters stay at their defaults. Only the selected flag and the click
        // handler vary here.
        Switch(
            selected,
            onClick
        )
    }
}
