package app.entity

import java.time.OffsetDateTime

/**
 * Only modifiedAt is var; the default timestamps come from separate clock reads.
 */
data class FolderEntity(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val color: Int = 0,
    val type: Int = 0,
    val orderNum: Int = 0,
    var modifiedAt: OffsetDateTime = OffsetDateTime.now(),
    val createdAt: OffsetDateTime = OffsetDateTime.now()
)
