/*
 * Sets selectionModeState to SelectionMode.Hour on every call, whatever mode was set before.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState
import picker.SelectionMode

// Setzt den Auswahlmodus auf Hour zurück
class ResetPickerModeAction(
    private val selectionModeState: MutableState<SelectionMode>
) : () -> Unit {
    override fun invoke() {
        selectionModeState.value = SelectionMode.Hour
    }
}
