/*
 * Stores a start value, the change and finish callbacks and a modifier, and calls ValueSelector
 * with them whenever this composable lambda is invoked.
 */
package ui.timepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Ruft ValueSelector mit den gespeicherten Argumenten erneut auf
class ValueSelectorContent(
    private val startValue: Int,
    private val onValueChange: (Int) -> Unit,
    private val onFinished: () -> Unit,
    private val modifier: Modifier.Companion,
    changedFlag: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier is typed as Modifier.Companion, so only the plain base Modifier can reach
        // ValueSelector.
        ValueSelector(startValue, onValueChange, onFinished, modifier)
    }
}
