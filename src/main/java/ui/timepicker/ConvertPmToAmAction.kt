/*
 * Subtracts 12 hours from the time in timeState, stores it and reports it to onTimeChanged, but
 * only while pickerModeState is PM.
 */
package ui.timepicker

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import picker.Period

// Hilfsklasse zur funktionalen Umrechnung PM->AM
class ConvertPmToAmAction(
    private val onTimeChanged: (LocalTime) -> Unit,
    private val pickerModeState: MutableState<Period>,
    private val timeState: MutableState<LocalTime>
) : () -> Unit {
    override fun invoke() {
        val isPmMode = pickerModeState.value == Period.PM
        if (isPmMode) {
            val currentTime = timeState.value
            // Example: 21:45 becomes 09:45. Seconds are dropped, and LocalTime.of throws for
            // negative hours, so the hour must be 12–23 here.
            val newTime = LocalTime.of(currentTime.hour - 12, currentTime.minute)
            timeState.value = newTime
            onTimeChanged(newTime)
        }
    }
}
