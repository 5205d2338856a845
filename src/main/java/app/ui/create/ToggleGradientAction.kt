package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

/**
 * Click handler of the gradient card: flips the background type between "gradient" and "normal",
 * then runs the shared action with code 192, as the transparent card's ToggleTransparencyAction
 * does.
 */
class ToggleGradientAction(
    private val themeScope: MutableIntState,
    private val modeState: MutableState<String>,
    private val darkThemeState: MutableState<Boolean>,
    private val lightThemeState: MutableState<Boolean>,
    private val systemThemeState: MutableState<Boolean>,
    private val dynamicColorState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
) : () -> Unit {
    override fun invoke() {
        if (modeState.value != "gradient") {
            updateBackgroundType(modeState, themeScope, "gradient")
        } else {
            updateBackgroundType(modeState, themeScope, "normal")
        }
        invokeAction(192, null, darkThemeState, lightThemeState, systemThemeState, dynamicColorState, activity, lifecycleOwner)
    }
}
