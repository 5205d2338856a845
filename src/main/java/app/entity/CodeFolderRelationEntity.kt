/*
 * Records one link between a folder id and a code id, with a codeType and creation time.
 */
package app.entity

import java.time.OffsetDateTime

data class CodeFolderRelationEntity(
    @JvmField
    val id: Int,
    @JvmField
    val folderId: Int,
    @JvmField
    val codeId: Int,
    @JvmField
    val codeType: Int,
    @JvmField
    val createdAt: OffsetDateTime
)
