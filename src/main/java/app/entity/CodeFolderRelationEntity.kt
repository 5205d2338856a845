package app.entity

import java.time.OffsetDateTime

/**
 * Every field must be supplied; there are no defaults here.
 */
data class CodeFolderRelationEntity(
    val id: Int,
    val folderId: Int,
    val codeId: Int,
    val codeType: Int,
    val createdAt: OffsetDateTime
)
