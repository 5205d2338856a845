/*
 * Immutable record of one saved code: its type, raw and parsed text, star value and creation time.
 */
package app.folder.list

import java.time.OffsetDateTime

data class CodeEntity(
    val id: Int,
    val typeName: String,
    val rawText: String,
    val parsedText: String,
    val star: Int,
    val createdAt: OffsetDateTime,
)
