package app.ui

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

// Moved out of LayoutUtils.kt, whose other functions are library code that does not compile.
/**
 * Uses the system's local offset and adds no zone marker, e.g. 20240102T030405.
 */
fun currentTimestamp(): String {
    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")
    return OffsetDateTime.now().format(formatter)
}
