package app.entity

import java.time.OffsetDateTime

/**
 * star and modifiedAt are var, so equality and hashCode follow their current values.
 */
data class CodeScannedEntity(
    val id: Int = 0,
    val typeName: String = "",
    val formatName: String = "",
    val rawText: String = "",
    val parsedText: String = "",
    var star: Int = 0,
    var modifiedAt: OffsetDateTime = OffsetDateTime.now(),
    val createdAt: OffsetDateTime = OffsetDateTime.now()
)
