/*
 * Returns refState minus targetState, reading both on every call, so the result follows later
 * changes.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState

// Differenz zweier Float-States
class FloatStateDifferenceCopy(
    private val refState: MutableState<Float>,
    private val targetState: MutableState<Float>
) : () -> Float {
    override fun invoke(): Float {
        return refState.value - targetState.value
    }
}
