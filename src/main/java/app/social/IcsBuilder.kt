/*
 * Builds a single-event iCalendar text from Compose state and writes it into output each time it
 * is invoked. Invalid input clears output instead. Times pass through formatUtcDateTime, and the
 * UID comes from toEpochMillis of the current moment.
 */
package app.social

import androidx.compose.runtime.MutableState
import app.ui.formatUtcDateTime
import app.ui.toEpochMillis
import java.time.OffsetDateTime

class IcsBuilder(
    private val start: MutableState<OffsetDateTime>,
    private val end: MutableState<OffsetDateTime>,
    private val summary: MutableState<String>,
    private val output: MutableState<String>,
    private val location: MutableState<String>,
    private val description: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        val now = OffsetDateTime.now()
        // The check needs a non-blank summary and a start not after the end. OffsetDateTime
        // compares by instant first, so equal instants pass and yield a zero-length event.
        if (summary.value.isNotBlank() && start.value <= end.value) {
            val uid = toEpochMillis(now)
            // DTSTAMP and UID both derive from the same now value, so they describe one moment.
            val stamp = formatUtcDateTime(now)
            val dtStart = formatUtcDateTime(start.value)
            val dtEnd = formatUtcDateTime(end.value)
            // Values are inserted exactly as stored in state, and every line ends with \n.
            output.value = "BEGIN:VCALENDAR\n" +
                    "VERSION:2.0\n" +
                    "CALSCALE:GREGORIAN\n" +
                    "BEGIN:VEVENT\n" +
                    "UID:$uid\n" +
                    "DTSTAMP:$stamp\n" +
                    "DTSTART:$dtStart\n" +
                    "DTEND:$dtEnd\n" +
                    "SUMMARY:${summary.value}\n" +
                    "LOCATION:${location.value}\n" +
                    "DESCRIPTION:${description.value}\n" +
                    "END:VEVENT\n" +
                    "END:VCALENDAR\n"
        } else {
            output.value = ""
        }
    }
}
