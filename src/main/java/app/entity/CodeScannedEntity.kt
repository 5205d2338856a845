/*
 * Stores one scanned code's type, format, raw and parsed text, star value and timestamps.
 */
package app.entity

import java.time.OffsetDateTime

data class CodeScannedEntity(
    @JvmField
    val id: Int = 0,
    @JvmField
    val typeName: String = "",
    @JvmField
    val formatName: String = "",
    @JvmField
    val rawText: String = "",
    @JvmField
    val parsedText: String = "",
    @JvmField
    var star: Int = 0,
    @JvmField
    var modifiedAt: OffsetDateTime = OffsetDateTime.now(),
    @JvmField
    val createdAt: OffsetDateTime = OffsetDateTime.now()
)
