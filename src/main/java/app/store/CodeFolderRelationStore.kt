/*
 * Passes folder–code relation queries straight to the DAO. Every method but the folder count takes
 * codeType, so a created and a scanned code with the same id stay apart. remove needs a folder id,
 * while removeRelationById takes none, so it targets the code's links in any folder.
 */
package app.store

import app.codefolder.dao.CodeFolderRelationDao
import app.entity.CodeFolderRelationEntity
import kotlinx.coroutines.flow.Flow

/**
 * Folder membership of codes; codeType is 0 for created codes and 1 for scanned ones.
 */
class CodeFolderRelationStore(val dao: CodeFolderRelationDao) {
    fun getCodes(codeId: Int, codeType: Int): Flow<List<CodeFolderRelationEntity>?> =
        dao.getRelationsByCode(codeId, codeType)

    suspend fun append(relation: CodeFolderRelationEntity): Long = dao.insertRelation(relation)

    suspend fun remove(folderId: Int, codeId: Int, codeType: Int): Int =
        dao.deleteFolderRelation(folderId, codeId, codeType)

    suspend fun removeRelationById(codeId: Int, codeType: Int): Int = dao.deleteByCode(codeId, codeType)

    suspend fun getCodeCountByFolder(folderId: Int): Int = dao.countInFolder(folderId)
}
