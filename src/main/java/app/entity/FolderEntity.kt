/*
 * Describes one folder by name, description, color, type and orderNum, plus its timestamps.
 */
package app.entity

import java.time.OffsetDateTime

/**
 * Every field has a default, so a folder can be built empty. Only modifiedAt can be reassigned.
 */
data class FolderEntity(
    @JvmField
    val id: Int = 0,
    @JvmField
    val name: String = "",
    @JvmField
    val description: String = "",
    @JvmField
    val color: Int = 0,
    @JvmField
    val type: Int = 0,
    @JvmField
    val orderNum: Int = 0,
    @JvmField
    var modifiedAt: OffsetDateTime = OffsetDateTime.now(),
    @JvmField
    val createdAt: OffsetDateTime = OffsetDateTime.now()
)
