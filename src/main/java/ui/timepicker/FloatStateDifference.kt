/*
 * Returns referenceState minus targetState, reading both on every call, so the result follows
 * later changes to either state.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState

/**
 * Differenz zweier Float-States.
 */
class FloatStateDifference(
    private val referenceState: MutableState<Float>,
    private val targetState: MutableState<Float>
) : () -> Float {
    override fun invoke(): Float {
        return referenceState.value - targetState.value
    }
}
