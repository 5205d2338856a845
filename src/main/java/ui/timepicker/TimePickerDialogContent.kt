/*
 * Stores the arguments for TimePickerDialog and calls it with them each time this composable
 * lambda is invoked.
 */
package ui.timepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.InvokeAction

// Ruft TimePickerDialog mit den gespeicherten Argumenten erneut auf
class TimePickerDialogContent(
    private val onAngleChange: (angle: Float, radius: Float) -> Unit,
    private val onFinished: () -> Unit,
    private val modifier: Modifier,
    private val colors: InvokeAction,
    private val changedFlag: Int, // $changed param
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val onAngleChange = onAngleChange
        val onFinished = onFinished
        val modifier = modifier
        val colors = colors

        // Arguments are positional. The angle callback takes angle then radius, and the values are
        // those fixed at construction, not live state.
        TimePickerDialog(onAngleChange, onFinished, modifier, colors)
    }
}
