/*
 * Holds one folder and its created or scanned codes, each row with a checked flag, in a single
 * state flow. The selection methods rewrite that state by copying the lists. The checked-id
 * getters read the flags back so the ids can be passed to removal or export. Both of those read
 * the folder and the rows from the current state, so removal does nothing until a folder has been
 * loaded.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.scanner.AppContainer
import export.ExportQRCodesBatch
import export.ExportQRCodesCoroutine
import export.ExportScanBatchCoroutine
import export.ExportScanQRCodesCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FolderDetailViewModel: ViewModel() {
    internal val folderStore = AppContainer.lazyLocalStore.value
    internal val relationStore = AppContainer.provideRepository()
    internal val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()
    fun getCheckedCreatedCodeIds(): List<Int> {
        return mutableState.value.createdCodes.filter { it.checked }.map { it.entity.id }
    }

    fun getCheckedScannedCodeIds(): List<Int> {
        return mutableState.value.scannedCodes.filter { it.checked }.map { it.entity.id }
    }

    suspend fun removeCodesFromFolder(ids: List<Int>, targetFolderId: Int) {
        // If no folder is loaded yet, this returns without calling the store.
        val folderId = state.value.folder?.id ?: return
        for(id in ids){
            relationStore.dao.deleteFolderRelation(folderId, id, targetFolderId)
        }
    }

    // Select all (true) or none (false) of the rows of the folder's type (0 created, 1 scanned).
    fun selectAll(type: Int, checked: Boolean) {
        if (type == 0) mutableState.update { s -> s.copy(createdCodes = s.createdCodes.map { it.copy(checked = checked) }) }
        else mutableState.update { s -> s.copy(scannedCodes = s.scannedCodes.map { it.copy(checked = checked) }) }
    }

    /**
     * Only the row whose entity id matches is flipped. An id that is not in the list leaves every
     * row as it was.
     */
    fun toggleSelection(id: Int, type: Int) {
        if (type == 0) mutableState.update { s -> s.copy(createdCodes = s.createdCodes.map { if (it.entity.id == id) it.copy(checked = !it.checked) else it }) }
        else mutableState.update { s -> s.copy(scannedCodes = s.scannedCodes.map { if (it.entity.id == id) it.copy(checked = !it.checked) else it }) }
    }

    // The export of the folder's codes goes through the history export's writers: format 0 writes
    // a CSV file, any other a PDF. It returns the written file's Uri and name, or throws the
    // writer's error.
    suspend fun exportItems(activity: android.app.Activity, ids: List<Int>, type: Int, format: Int): Pair<android.net.Uri, String> {
        // Bridges the callback-based writers to a suspend result: await below suspends until one
        // of the callbacks completes this deferred.
        val result = CompletableDeferred<Pair<android.net.Uri, String>>()
        // The trailing Unit makes the lambda return Unit instead of the Boolean that complete
        // returns.
        val onSuccess = { uri: android.net.Uri, name: String -> result.complete(uri to name); Unit }
        val onError = { e: Exception -> result.completeExceptionally(e); Unit }
        if (type == 0) {
            // Only loaded rows whose id is in ids are exported. Ids that are not in the loaded
            // list are dropped without an error.
            val codes = state.value.createdCodes.map { it.entity }.filter { it.id in ids }
            if (format == 0) ExportQRCodesCoroutine(onError, onSuccess, activity, codes) else ExportQRCodesBatch.export(activity, codes, onSuccess, onError)
        } else {
            val codes = state.value.scannedCodes.map { it.entity }.filter { it.id in ids }
            if (format == 0) ExportScanQRCodesCoroutine(onError, onSuccess, activity, codes) else ExportScanBatchCoroutine(onError, onSuccess, activity, codes)
        }
        // If neither callback is ever called, this suspends until the caller's coroutine is
        // cancelled.
        return result.await()
    }

    /**
     * A single state holds both lists. Loading a folder fills only the list that matches its type,
     * and the other list stays as it was.
     */
    data class ViewState(
        val folder: FolderEntity? = null,
        val createdCodes: List<CreatedCodeModel> = emptyList(),
        val scannedCodes: List<ScannedCodeModel> = emptyList()
    )
    data class ScannedCodeModel(val entity: CodeScannedEntity, val checked: Boolean)
    data class CreatedCodeModel(val entity: CodeCreatedEntity, val checked: Boolean)
}
