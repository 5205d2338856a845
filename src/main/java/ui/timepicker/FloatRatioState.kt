package ui.timepicker

import androidx.compose.runtime.State

/**
 * Verhältnis des State-Werts zu einem festen Nenner.
 */
class FloatRatioState(
    private val denominator: Float,
    private val numeratorState: State<Float>
) : () -> Float {
    /**
     * For example, a state value of 50 with denominator 200 gives 0.25. Denominator zero yields
     * Infinity or NaN.
     */
    override fun invoke(): Float {
        return numeratorState.value / denominator
    }
}
