/*
 * Shows a Switch that is on only while modeState equals "transparent", with a TransparencyListener
 * passed as its onCheckedChange handler. The listener receives all the shared states positionally
 * and is remembered so recompositions reuse it.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

class TransparentOptionLambda(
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
        // Any mode other than exactly "transparent", including an empty string, turns the switch
        // off.
        val selected = modeState.value == "transparent"
        // themeScope and modeState are not among the keys. Switching mode therefore keeps the
        // listener created on first composition.
        val onClick = remember(
            activity,
            lifecycleOwner,
            darkThemeState,
            lightThemeState,
            systemThemeState,
            dynamicColorState
        ) {
            TransparencyListener(
                themeScope,
                modeState,
                darkThemeState,
                lightThemeState,
                systemThemeState,
                dynamicColorState,
                activity,
                lifecycleOwner
            )
        }
        // The selection flag and the listener are the only values passed; the other parameters
        // stay at their defaults.
        Switch(
            selected,
            onClick
        )
    }
}
