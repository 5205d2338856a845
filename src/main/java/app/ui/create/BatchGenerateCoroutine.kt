/*
 * Exports the selected created codes in one batch as a suspend function object and reports any
 * failure in a snackbar. When invoked, it raises the shared processing flag and hands the current
 * selection to ExportHelper.exportBatch. It also passes two callbacks that ExportHelper builds
 * from the same folder, URI and delete-after-export states. Only if that export returns normally
 * does it call runWithActivity with the four flag states. Any exception clears the processing flag
 * and shows the export-failed message, and ShowErrorCoroutine builds that same message for a given
 * exception.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import app.R
import app.entity.CodeCreatedEntity
import export.ExportHelper

/**
 * All constructor states are shared with the caller, so writes made here or in the ExportHelper
 * callbacks show up wherever those states are read.
 */
class BatchGenerateCoroutine(
    private val activity: Activity,
    private val snackbarState: SnackbarHostState,
    private val isProcessing: MutableState<Boolean>,
    private val selectedResults: MutableState<List<CodeCreatedEntity>?>,
    private val selectedUri: MutableState<Uri?>,
    private val folderId: MutableState<String?>,
    private val folderName: MutableState<String?>,
    private val shouldDeleteAfterExport: MutableState<Boolean>,
    private val navController: CoroutineScope,
    private val lifecycle: Lifecycle,
    private val guardEntryFlag: MutableState<Boolean>,
    private val introFlag: MutableState<Boolean>,
    private val offset: MutableState<Boolean>,
    private val drawerOpen: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Set before the try so the flag is up during the whole export; this method clears it
        // again only on the failure path.
        isProcessing.value = true
        try {
            // Read once, so the export works on the selection as it stood at invocation even if
            // the state changes later.
            val list = selectedResults.value
            ExportHelper.exportBatch(
                activity = activity,
                selectedList = list,
                callSelectExportFolder =
                    ExportHelper.callSelectExportFolder(
                        isProcessing = isProcessing,
                        selectedUri = selectedUri,
                        folderId = folderId,
                        folderName = folderName,
                        shouldDeleteAfterExport = shouldDeleteAfterExport,
                    )
                ,
                exportAllToSelectedFolder =
                    ExportHelper.exportAllToSelectedFolder(
                        navController = navController,
                        isProcessing = isProcessing,
                        folderName = folderName,
                        shouldDeleteAfterExport = shouldDeleteAfterExport,
                        snackbarState = snackbarState,
                        activity = activity,
                    )
                ,
            )
            // Reached only when exportBatch did not throw; an exception from this call is also
            // caught below and reported as an export failure.
            runWithActivity(null, guardEntryFlag, introFlag, offset, drawerOpen, activity, lifecycle)
        } catch (e: Exception) {
            isProcessing.value = false
            // A null localized message falls back to the generic unknown-error text, so the
            // snackbar always has a reason to format into the export-failed string.
            val errorMsg = e.localizedMessage ?: activity.getString(R.string.unknown_error)
            val str = activity.getString(R.string.export_failed, errorMsg)
            snackbarState.showSnackbar(str)
        }
    }

    class ShowErrorCoroutine(
        private val snackbarState: SnackbarHostState,
        private val activity: Activity,
        private val e: Exception,
    ) {

        /**
         * Produces the same text as the catch block in invoke, for an exception captured at
         * construction.
         */
        suspend operator fun invoke() {
            val errorMsg = e.localizedMessage ?: activity.getString(R.string.unknown_error)
            val str = activity.getString(R.string.export_failed, errorMsg)
            snackbarState.showSnackbar(str)
        }
    }

}
