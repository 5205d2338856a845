/*
 * Every change assigns a new list, so collectors of results see each update; removal and clearing
 * never touch the store.
 */
package app.scan.viewmodels

import app.entity.CodeScannedEntity
import app.store.CodeScannedStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The codes collected in batch mode, kept in memory until they are saved to the history or
 * discarded. AppContainer.provideService builds the one instance by reflection.
 */
class ScanResultRepository(private val store: CodeScannedStore) {
    val results = MutableStateFlow<List<CodeScannedEntity>>(emptyList())

    /** The batch under the name the older batch list's actions (RemoveResultAction) use. */
    val resultsFlow: MutableStateFlow<List<CodeScannedEntity>> get() = results

    /** The codes collected so far, for the older batch list's loader (loadBatchResults). */
    suspend fun loadResults(): List<CodeScannedEntity> = results.value

    /** Stores every collected code, then empties the batch. */
    suspend fun saveAll() {
        // Inserts run in list order; an exception stops the loop before clear, leaving the whole
        // batch in memory.
        results.value.forEach { store.dao.insertScan(it) }
        clear()
    }

    fun remove(entity: CodeScannedEntity) {
        // minus drops only the first entry equal to entity, so one of two duplicates remains; if
        // none matches, the new list is equal and no emission happens.
        results.value = results.value - entity
    }

    fun clear() {
        results.value = emptyList()
    }
}
