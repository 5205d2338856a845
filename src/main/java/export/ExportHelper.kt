package export

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.entity.CodeCreatedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Copy or share a code's text; export a batch of created codes. */
object ExportHelper {
    @JvmStatic
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Writes the batch as one text file in Documents, one code's raw text a line, then calls
     * onSuccess with its Uri and path, or onError with what failed. A null list writes an empty file.
     */
    @JvmStatic
    fun exportBatch(activity: Context, selectedList: List<CodeCreatedEntity>?, callSelectExportFolder: (Uri, String) -> Unit, exportAllToSelectedFolder: (Exception) -> Unit) {
        try {
            val text = selectedList.orEmpty().joinToString("\n") { it.rawText }
            val (uri, path) = saveToDocuments(activity, "BatchQRCodes_${System.currentTimeMillis()}.txt", "text/plain") { it.write(text.toByteArray()) }
            callSelectExportFolder(uri, path)
        } catch (e: Exception) {
            exportAllToSelectedFolder(e)
        }
    }

    /** The batch export's success: clears processing, keeps the file's Uri and path, raises the done flag. */
    @JvmStatic
    fun callSelectExportFolder(isProcessing: MutableState<Boolean>, selectedUri: MutableState<Uri?>, folderId: MutableState<String?>, folderName: MutableState<String?>, shouldDeleteAfterExport: MutableState<Boolean>): (Uri, String) -> Unit = { uri, path ->
        isProcessing.value = false
        selectedUri.value = uri
        folderId.value = path
        folderName.value = null
        shouldDeleteAfterExport.value = true
    }

    /** The batch export's failure: clears processing, keeps the message, raises the done flag and shows the snackbar. */
    @JvmStatic
    fun exportAllToSelectedFolder(navController: CoroutineScope, isProcessing: MutableState<Boolean>, folderName: MutableState<String?>, shouldDeleteAfterExport: MutableState<Boolean>, snackbarState: SnackbarHostState, activity: android.app.Activity): (Exception) -> Unit = { e ->
        isProcessing.value = false
        folderName.value = e.localizedMessage
        shouldDeleteAfterExport.value = true
        navController.launch { snackbarState.showSnackbar(activity.getString(R.string.export_failed, e.localizedMessage ?: activity.getString(R.string.unknown_error))) }
    }
}
