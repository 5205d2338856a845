/*
 * Exposes the scan history as a Flow and deletes a list of scans in one call, returning the DAO's
 * Int result.
 */
package app.store

import app.codefolder.dao.CodeScannedDao
import app.entity.CodeScannedEntity
import kotlinx.coroutines.flow.Flow

/**
 * Scanned codes, newest first.
 */
class CodeScannedStore(val dao: CodeScannedDao) {
    fun observeItems(): Flow<List<CodeScannedEntity>> = dao.getAllScans()

    suspend fun deleteItems(ids: List<Int>): Int = dao.deleteScans(ids)
}
