/*
 * Exports a folder's QR codes from inside a coroutine. It first chooses the code list: every code
 * of the folder, or only the checked ones. Then mode selects created codes (0) or scanned codes,
 * and modeState.intValue selects one of two export routes. Each route gets handlers that write its
 * outcome back into errorState, pickedUri, folderName, pathText and flagState. Three routes run
 * under Dispatchers.IO, while the created-codes route with modeState not 0 calls
 * ExportFolderCodes.export directly. Any exception ends with errorState set to false and a short
 * failure toast.
 */
package folder

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import export.ExportFolderCodes
import export.ExportQRCodesCoroutine
import export.ExportScannedCodesCoroutine
import export.ExportScannedCodesCoroutineB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.folder.viewmodel.FolderDetailViewModel

/**
 * mode is fixed when the task is made, but modeState is read only when the task runs, so the
 * export route follows its value at that moment.
 */
class FolderDetailSyncTask(
    val mode: Int,
    val viewModel: FolderDetailViewModel,
    val activity: Activity,
    val processingState: MutableState<Boolean>,
    val itemsState: MutableState<FolderDetailViewModel.FolderDetailState>,
    val modeState: MutableIntState,
    val errorState: MutableState<Boolean>,
    val pickedUri: MutableState<Uri?>,
    val folderName: MutableState<String>,
    val pathText: MutableState<String>,
    val flagState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val isProcessing = readBooleanState(processingState)
            // Only the checked codes are exported while some are checked, otherwise all codes of the folder
            val idList = if (mode == 0) {
                // Example: with processing true but no created code checked, the entity of every
                // created code in the view model's state is exported.
                if (!isProcessing || !itemsState.value.createdCodes.any { it.checked }) {
                    // The entities are copied into a new ArrayList, so the export receives its own
                    // list instead of the state's.
                    ArrayList(viewModel.mutableState.value.createdCodes.map { it.entity })
                } else {
                    viewModel.getCheckedCreatedCodeIds()
                }
            } else {
                if (!isProcessing || !itemsState.value.scannedCodes.any { it.checked }) {
                    ArrayList(viewModel.mutableState.value.scannedCodes.map { it.entity })
                } else {
                    viewModel.getCheckedScannedCodeIds()
                }
            }

            // mode 0 means created codes; any other value means scanned codes.
            if (mode == 0) {
                if (modeState.intValue == 0) {
                    val setError = UriSelectionHandler(errorState, pickedUri, folderName, pathText, flagState)
                    val handleError = ErrorToastHandler(errorState, pathText, flagState, activity)
                    // withContext suspends this task until the export finishes on the IO
                    // dispatcher, so the catch below also covers failures thrown inside it.
                    withContext(Dispatchers.IO, ExportQRCodesCoroutine(handleError, setError, activity, idList))
                } else {
                    val setResult = UriResultSetter(errorState, pickedUri, folderName, pathText, flagState)
                    val onCancel = FolderActionLambda(activity, errorState, pathText, flagState, 0)
                    // Unlike the other three routes, this call runs on the caller's dispatcher,
                    // with FolderActionLambda kind 0 as its last handler.
                    ExportFolderCodes.export(activity, idList, setResult, onCancel)
                }
            } else {
                if (modeState.intValue == 0) {
                    val setResult = UriResultSetterB(errorState, pickedUri, folderName, pathText, flagState)
                    val handleError = ErrorMessageHandler(errorState, pathText, flagState, activity)
                    withContext(Dispatchers.IO, ExportScannedCodesCoroutine(handleError, setResult, activity, idList))
                } else {
                    val setResult = UriResultSetterC(errorState, pickedUri, folderName, pathText, flagState)
                    val handleError = ErrorDisplayHandler(errorState, pathText, flagState, activity)
                    withContext(Dispatchers.IO, ExportScannedCodesCoroutineB(handleError, setResult, activity, idList))
                }
            }
        } catch (e: Exception) {
            // Every route's exception lands here: errorState is reset to false and the toast shows
            // the exception message, or nothing in its place when the message is null.
            assignBooleanState(errorState, false)
            Toast.makeText(activity, activity.getString(R.string.msg_export_failed, e.message ?: ""), Toast.LENGTH_SHORT).show()
        }
    }
}
