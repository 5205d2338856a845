/*
 * Declares the storage calls for folders: insert, update, delete by id and observable reads,
 * either by folder type or by id; an implementation supplies each body.
 */
package app.codefolder.dao

import app.entity.FolderEntity
import kotlinx.coroutines.flow.Flow

/**
 * Folders (t_folder); FolderDaoImpl runs each call through Room. Deleting a folder drops its
 * relation rows by the foreign key's cascade.
 */
abstract class FolderDao {
    /**
     * Returns the new folder's row id.
     */
    abstract suspend fun insertFolder(folderEntity: FolderEntity): Long
    abstract suspend fun updateFolder(folderEntity: FolderEntity)
    abstract suspend fun deleteFolder(id: Int): Int
    /**
     * A type value is paired with a code kind, so each history tab lists only its own folders.
     */
    abstract fun getFoldersByType(type: Int): Flow<List<FolderEntity>>
    abstract fun getFolderById(id: Int): Flow<FolderEntity?>
}
