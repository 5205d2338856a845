/*
 * Adds 12 hours to the time in timeState, stores it and reports it to onTimeChanged, but only
 * while pickerModeState is AM.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import picker.Period

// Hilfsklasse zur funktionalen Umrechnung AM->PM
class ConvertAmToPmAction(
    private val onTimeChanged: (LocalTime) -> Unit,
    private val pickerModeState: MutableState<Period>,
    private val timeState: MutableState<LocalTime>
) : () -> Unit {
    override fun invoke() {
        val isAmMode = pickerModeState.value == Period.AM
        if (isAmMode) {
            val currentTime = timeState.value
            // Example: 09:45 becomes 21:45. Seconds are dropped, and LocalTime.of throws for hours
            // above 23, so the hour must be 0–11 here.
            val newTime = LocalTime.of(currentTime.hour + 12, currentTime.minute)
            timeState.value = newTime
            onTimeChanged(newTime)
        }
    }
}
