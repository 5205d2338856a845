/*
 * Passes folder reads and writes straight to the DAO. observeFolders takes the history type, so
 * created and scanned folders are listed separately.
 */
package app.store

import app.codefolder.dao.FolderDao
import app.entity.FolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Folders of one history type (0 created, 1 scanned).
 */
class FolderStore(val dao: FolderDao) {
    fun observeFolders(type: Int): Flow<List<FolderEntity>> = dao.getFoldersByType(type)

    suspend fun insert(folder: FolderEntity): Long = dao.insertFolder(folder)

    suspend fun update(folder: FolderEntity) = dao.updateFolder(folder)

    suspend fun delete(id: Int): Int = dao.deleteFolder(id)
}
