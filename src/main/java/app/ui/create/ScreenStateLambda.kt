package app.ui.create

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.colorpicker.ColorSwatchButton

/**
 * Content that shows a color swatch for the current [state] color; a click dispatches the mode action.
 */
fun screenStateLambda(
    state: MutableState<Color>,
    savedFlag: MutableState<Boolean>,
    drawerOpenFlag: MutableState<Boolean>,
    panelOpenFlag: MutableState<Boolean>,
    navdestinationFlag: MutableState<Boolean>,
    pendingActionFlag: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
): @Composable () -> Unit = {
    ColorSwatchButton(30.dp, false, state.value) {
        // The click forwards every flag; dispatchModeAction takes them in a different order than
        // this function's parameters, so keep the mapping when editing.
        dispatchModeAction(
            pendingActionFlag,
            activity,
            lifecycle,
            savedFlag,
            drawerOpenFlag,
            panelOpenFlag,
            navdestinationFlag,
        )
    }
}

/** Sets [flag], then runs the beautify screen's action behind its ad gate (FlagSettingAction's id 0). */
internal fun dispatchModeAction(
    flag: MutableState<Boolean>,
    activity: Activity,
    lifecycle: Lifecycle,
    first: MutableState<Boolean>,
    second: MutableState<Boolean>,
    third: MutableState<Boolean>,
    fourth: MutableState<Boolean>,
) {
    FlagSettingAction(0, flag, first, second, third, fourth, activity, lifecycle).invoke()
}
