/*
 * Declares the storage calls that link codes to folders: add or remove one link, remove every link
 * of a code, and read a folder's codes or count. A code is always named by its id together with
 * codeType, since created and scanned ids come from separate tables.
 */
package app.codefolder.dao

import app.entity.CodeCreatedEntity
import app.entity.CodeFolderRelationEntity
import app.entity.CodeScannedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Which folder holds which code (t_code_folder_relation); codeType is 0 for created codes and 1
 * for scanned ones. FolderRelationDaoImpl runs each call through Room.
 */
abstract class CodeFolderRelationDao {
    abstract suspend fun insertRelation(relation: CodeFolderRelationEntity): Long
    /**
     * Removes only the link that matches all three values and returns how many rows went.
     */
    abstract suspend fun deleteFolderRelation(folderId: Int, codeId: Int, codeType: Int): Int
    /**
     * Clears a code from every folder at once.
     */
    abstract suspend fun deleteByCode(codeId: Int, codeType: Int): Int
    abstract fun getRelationsByCode(codeId: Int, codeType: Int): Flow<List<CodeFolderRelationEntity>>
    /**
     * Returns the created codes linked to the folder, so a folder's contents come in two lists,
     * one per code kind.
     */
    abstract fun getCreatedCodesInFolder(folderId: Int): Flow<List<CodeCreatedEntity>>
    abstract fun getScannedCodesInFolder(folderId: Int): Flow<List<CodeScannedEntity>>
    /**
     * A one-shot count, unlike the Flow reads.
     */
    abstract suspend fun countInFolder(folderId: Int): Int
}
