/*
 * Wraps one SelectableTimeLabel call as a composable lambda, with the BoxScope receiver, selection
 * flag, value and modifier fixed at construction. Each invocation therefore draws the same label.
 */
package ui.timepicker

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SelectableTimeLabelContent(
    private val boxScope: BoxScope,
    private val selected: Boolean,
    private val value: Int?,
    private val modifier: Modifier,
    private val changedFlag: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        boxScope.SelectableTimeLabel(selected, value, modifier)
    }
}
