/*
 * Exports history entries to a file: it narrows the given list to created or scanned history
 * models, keeps only checked ones while selection mode is on, and hands their entities to one of
 * four exporters chosen by source and stage. Each exporter gets the same kind of success callback,
 * which records the file URI and name in shared state, and an error handler that reports failures.
 */
package folder

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import export.ExportQRCodesBatch
import export.ExportQRCodesCoroutine
import export.ExportScanBatchCoroutine
import export.ExportScanQRCodesCoroutine
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.ScanHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun integratedHistoryImportEffect(
    sourceId: Int, items: List<Any>, activity: Activity,
    isSelecting: MutableState<Boolean>, stageIndex: MutableIntState,
    isLoading: MutableState<Boolean>, lastFileUri: MutableState<Uri?>,
    lastFileName: MutableState<String?>, errorMsg: MutableState<String?>,
    showError: MutableState<Boolean>
) {
    try {
        // A sourceId of 0 means created codes; any other value means scanned codes, and items of
        // the other kind are dropped by filterIsInstance.
        val entities = if (sourceId == 0) {
            val createItems = items.filterIsInstance<CreateHistoryModel>()
            // With selection mode off every item is exported; if it is on and nothing is checked,
            // the list is empty.
            val selectedItems = if (isSelecting.value) createItems.filter { it.checked } else createItems
            selectedItems.map { it.entity }
        } else {
            val scanItems = items.filterIsInstance<ScanHistoryModel>()
            val selectedItems = if (isSelecting.value) scanItems.filter { it.checked } else scanItems
            selectedItems.map { it.entity }
        }

        if (sourceId == 0) {
            // Stage 0 picks ExportQRCodesCoroutine; any other stage value picks the batch export.
            if (stageIndex.intValue == 0) {
                val onSuccess = UriStateSetterA(isLoading, lastFileUri, lastFileName, errorMsg, showError) as (Uri, String) -> Unit
                val onError = ErrorToastHandlerA(isLoading, errorMsg, showError, activity) as (Exception) -> Unit
                withContext(Dispatchers.IO) { ExportQRCodesCoroutine(onError, onSuccess, activity, entities as List<CodeCreatedEntity>) }
            } else {
                val onSuccess = UriStateSetterA(isLoading, lastFileUri, lastFileName, errorMsg, showError) as (Uri, String) -> Unit
                val onError = ErrorToastHandlerA(isLoading, errorMsg, showError, activity) as (Exception) -> Unit
                // Unlike the other three branches, this call is not moved onto the IO dispatcher
                // and runs in the caller's context.
                ExportQRCodesBatch.export(activity, entities as List<CodeCreatedEntity>, onSuccess, onError)
            }
        } else {
            if (stageIndex.intValue == 0) {
                val onSuccess = UriStateSetterA(isLoading, lastFileUri, lastFileName, errorMsg, showError) as (Uri, String) -> Unit
                val onError = ErrorToastHandlerA(isLoading, errorMsg, showError, activity) as (Exception) -> Unit
                withContext(Dispatchers.IO) { ExportScanQRCodesCoroutine(onError, onSuccess, activity, entities as List<CodeScannedEntity>) }
            } else {
                val onSuccess = UriStateSetterA(isLoading, lastFileUri, lastFileName, errorMsg, showError) as (Uri, String) -> Unit
                val onError = ErrorToastHandlerA(isLoading, errorMsg, showError, activity) as (Exception) -> Unit
                withContext(Dispatchers.IO) { ExportScanBatchCoroutine(onError, onSuccess, activity, entities as List<CodeScannedEntity>) }
            }
        }
    } catch (e: Exception) {
        // Anything thrown while building or exporting clears the loading flag and shows a short
        // toast, with an empty string in place of a missing message.
        isLoading.value = false
        android.widget.Toast.makeText(activity, activity.getString(R.string.error_generic, e.message ?: ""), android.widget.Toast.LENGTH_SHORT).show()
    }
}
