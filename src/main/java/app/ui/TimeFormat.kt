/*
 * Formats times as a compact local stamp, a locale-dependent display text, a compact UTC stamp, or
 * epoch milliseconds.
 */
package app.ui

import java.text.DateFormat
import java.text.Format
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Uses the system's local offset and adds no zone marker, e.g. 20240102T030405.
 */
fun currentTimestamp(): String {
    // A new formatter is built on every call; the output has no offset, so stamps taken in
    // different zones don't compare.
    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    return OffsetDateTime.now().format(formatter)
}
/**
 * Short date and time style in the default locale and time zone, so the output differs between
 * devices.
 */
fun formatDateTime(timeMillis: Long): String {
    val dateTimeInstance: Format =
        DateFormat.getDateTimeInstance(
            DateFormat.SHORT,
            DateFormat.SHORT
        )
    // The Long is boxed to a Number, which DateFormat.format treats as milliseconds since the
    // epoch.
    return dateTimeInstance.format(timeMillis)
}

/**
 * Converts to UTC before formatting, so the same instant always yields the same text. For example,
 * 10:00+02:00 gives ...T080000Z.
 */
fun formatUtcDateTime(offsetDateTime: OffsetDateTime): String {
    // withOffsetSameInstant keeps the moment and shifts only the wall-clock fields to UTC.
    val instant = offsetDateTime.withOffsetSameInstant(ZoneOffset.UTC)
    return instant.format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
}

/**
 * Only the instant counts, so two values for the same moment with different offsets give equal
 * milliseconds.
 */
fun toEpochMillis(offsetDateTime: OffsetDateTime): Long {
    return offsetDateTime.toInstant().toEpochMilli()
}
