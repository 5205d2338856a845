/*
 * Runs as a suspending block inside a coroutine scope. It raises the processing flag and passes
 * the selected codes, plus two callbacks built by ExportHelper, to ExportQRCodesBatch.export.
 * After that call returns, it calls runWithActivity with a null action and the four gate flags.
 */
package app.ui.create

import android.app.Activity
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.entity.CodeCreatedEntity
import export.ExportHelper
import export.ExportQRCodesBatch
import kotlinx.coroutines.CoroutineScope

/**
 * The batch's PDF export ([ResultLaunchAction]): the same states as [BatchGenerateCoroutine], the codes
 * drawn two to a page by [ExportQRCodesBatch], then the ad gate with no action.
 */
class BatchGenerateSuspendLambda(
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
        // Set before the export starts, so the flag is already on when the callbacks below, which
        // receive the same isProcessing state, first run.
        isProcessing.value = true
        // A null selection exports an empty list instead of failing. Both callbacks are given the
        // same folderName and shouldDeleteAfterExport states, so they see one shared copy of those
        // values.
        ExportQRCodesBatch.export(
            activity, selectedResults.value.orEmpty(),
            ExportHelper.callSelectExportFolder(isProcessing, selectedUri, folderId, folderName, shouldDeleteAfterExport),
            ExportHelper.exportAllToSelectedFolder(navController, isProcessing, folderName, shouldDeleteAfterExport, snackbarState, activity),
        )
        // Reached only after the export call returns; if it throws, this step is skipped.
        runWithActivity(null, guardEntryFlag, introFlag, offset, drawerOpen, activity, lifecycle)
    }
}
