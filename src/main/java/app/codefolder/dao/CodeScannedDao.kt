/*
 * Declares the storage calls for scanned codes, alongside the created-code table: insert, update,
 * bulk delete by id and observable reads; an implementation supplies each body.
 */
package app.codefolder.dao

import app.entity.CodeScannedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Scanned codes (t_code_scanned); CodeScannedDaoImpl runs each call through Room.
 */
abstract class CodeScannedDao {
    /**
     * Returns the new row's id.
     */
    abstract suspend fun insertScan(codeScannedEntity: CodeScannedEntity): Long
    abstract suspend fun updateScan(codeScannedEntity: CodeScannedEntity)
    /**
     * Returns the number of rows deleted.
     */
    abstract suspend fun deleteScans(ids: List<Int>): Int
    abstract fun getAllScans(): Flow<List<CodeScannedEntity>>
    /**
     * Emits null while no scan has this id.
     */
    abstract fun getScanById(id: Int): Flow<CodeScannedEntity?>
}
