/*
 * Copies the current periodState value into selectionModeState on each call. A
 * SelectionMode.Period is a SelectionMode, so the plain assignment is accepted.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState
import picker.SelectionMode

// Übernimmt den Wert aus periodState in selectionModeState
class SyncPeriodFromState(
    private val periodState: MutableState<SelectionMode.Period>,
    private val selectionModeState: MutableState<SelectionMode>
) : () -> Unit {
    override fun invoke() {
        val period = periodState.value
        selectionModeState.value = period
    }
}
