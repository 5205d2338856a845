/*
 * Both directions map null to null. A non-null string that is not ISO offset date-time text makes
 * parse throw DateTimeParseException.
 */
package app.ui

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Room's converters for the OffsetDateTime columns, stored as ISO_OFFSET_DATE_TIME text.
 */
object DateTimeConverters {
    @JvmStatic
    fun parseOffsetDateTime(value: String?): OffsetDateTime? =
        value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    @JvmStatic
    fun formatOffsetDateTime(value: OffsetDateTime?): String? =
        value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
