/*
 * A (Boolean) -> Unit handed to the calendar form, which rewrites both date-time states in place
 * whenever it is called.
 */
package app.ui.create

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.OffsetDateTime
import util.normalized

/**
 * The all-day toggle of the calendar form: all day runs from the start day's first minute to the
 * end day's last; timed keeps each date and time, seconds dropped.
 */
class DateTimeToggleAction(
    private val start: MutableState<OffsetDateTime>,
    private val end: MutableState<OffsetDateTime>
) : (Boolean) -> Unit {
    override fun invoke(allDay: Boolean) {
        if (allDay) {
            // with(LocalTime.MIN) sets 00:00 and keeps the date and offset.
            start.value = start.value.with(LocalTime.MIN)
            // LocalTime.of(23, 59) leaves seconds and nanos at zero, so the end becomes 23:59:00.
            end.value = end.value.with(LocalTime.of(23, 59))
        } else {
            // The current time is passed through normalized and set back, keeping the date and
            // offset; start and end are handled alike.
            start.value = start.value.with(start.value.toLocalTime().normalized())
            end.value = end.value.with(end.value.toLocalTime().normalized())
        }
    }
}
