package folder

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.export.ExportQRCodesBatch
import export.ExportQRCodesCoroutine
import app.export.ExportScanBatchCoroutine
import app.export.ExportScanQRCodesCoroutine
import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.ScanHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports the selected history entries. sourceId 0 means created codes and any other value means
 * scanned codes; stageIndex 0 picks the single-file export and any other value picks the batch
 * export.
 */
@Suppress("unused")
internal suspend fun integratedHistoryImportEffect(
    sourceId: Int, items: List<Any>, activity: Activity,
    isSelecting: MutableState<Boolean>, stageIndex: MutableIntState,
    isLoading: MutableState<Boolean>, lastFileUri: MutableState<Uri?>,
    lastFileName: MutableState<String>, errorMsg: MutableState<String>,
    showError: MutableState<Boolean>
) {
    try {
        val entities = if (sourceId == 0) {
            // filterIsInstance drops items of the other history type, so a mixed list never
            // reaches the wrong exporter.
            val createItems = items.filterIsInstance<CreateHistoryModel>()
            // In selection mode only checked rows are exported; otherwise every row of the
            // matching type is, and an empty result is still passed on.
            val selectedItems = if (isSelecting.value) createItems.filter { it.checked } else createItems
            selectedItems.map { it.entity }
        } else {
            val scanItems = items.filterIsInstance<ScanHistoryModel>()
            val selectedItems = if (isSelecting.value) scanItems.filter { it.checked } else scanItems
            selectedItems.map { it.entity }
        }

        if (sourceId == 0) {
            if (stageIndex.intValue == 0) {
                val onSuccess = CreateUriStateSetter(isLoading, lastFileUri, lastFileName, errorMsg, showError)
                val onError = CreateErrorToastHandler(isLoading, errorMsg, showError, activity)
                withContext(Dispatchers.IO) { ExportQRCodesCoroutine(onError, onSuccess, activity, entities) }
            } else {
                val onSuccess = CreateBatchUriStateSetter(isLoading, lastFileUri, lastFileName, errorMsg, showError)
                val onError = CreateBatchErrorToastHandler(isLoading, errorMsg, showError, activity)
                // Unlike the other three branches, this batch export is not wrapped in
                // Dispatchers.IO and runs in the caller's context.
                ExportQRCodesBatch.export(activity, entities, onSuccess, onError)
            }
        } else {
            if (stageIndex.intValue == 0) {
                val onSuccess = ScanUriStateSetter(isLoading, lastFileUri, lastFileName, errorMsg, showError)
                val onError = ScanErrorToastHandler(isLoading, errorMsg, showError, activity)
                withContext(Dispatchers.IO) { ExportScanQRCodesCoroutine(onError, onSuccess, activity, entities) }
            } else {
                val onSuccess = ScanBatchUriStateSetter(isLoading, lastFileUri, lastFileName, errorMsg, showError)
                val onError = ScanBatchErrorToastHandler(isLoading, errorMsg, showError, activity)
                withContext(Dispatchers.IO) { ExportScanBatchCoroutine(onError, onSuccess, activity, entities) }
            }
        }
    } catch (e: Exception) {
        isLoading.value = false
        android.widget.Toast.makeText(activity, activity.getString(R.string.error_generic, e.message ?: ""), android.widget.Toast.LENGTH_SHORT).show()
    }
}
