package export

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList

/** History export of created codes as a CSV file in Documents; onSuccess gets its Uri and path. */
suspend fun ExportQRCodesCoroutine(onError: (Exception) -> Unit, onSuccess: (Uri, String) -> Unit, activity: Activity, codes: List<CodeCreatedEntity>) {
    exportCsv(activity, "QRCodes", codes.map { listOf(it.typeName, it.formatName, it.rawText, it.createdAt.toString()) }, onSuccess, onError)
}

/** History export of scanned codes as a CSV file in Documents. */
suspend fun ExportScanQRCodesCoroutine(onError: (Exception) -> Unit, onSuccess: (Uri, String) -> Unit, activity: Activity, codes: List<CodeScannedEntity>) {
    exportCsv(activity, "ScannedQRCodes", codes.map { listOf(it.typeName, it.formatName, it.rawText, it.createdAt.toString()) }, onSuccess, onError)
}

/** History export of scanned codes as a PDF (exportScannedQRCodesToPdf). */
suspend fun ExportScanBatchCoroutine(onError: (Exception) -> Unit, onSuccess: (Uri, String) -> Unit, activity: Activity, codes: List<CodeScannedEntity>) {
    coroutineScope { exportScannedQRCodesToPdf(ArrayList(codes), activity, onSuccess, onError) }
}

/** History export of created codes as a PDF (exportQrPdfContinuation). */
object ExportQRCodesBatch {
    suspend fun export(activity: Activity, codes: List<CodeCreatedEntity>, onSuccess: (Uri, String) -> Unit, onError: (Exception) -> Unit) {
        exportQrPdfContinuation(codes, activity, onSuccess, onError)
    }
}

/** The code's raw text as a black-on-white QR bitmap of size x size pixels. */
internal fun CodeCreatedEntity.toQrBitmap(size: Int): Bitmap {
    val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 2)
    val matrix = QRCodeWriter().encode(rawText, BarcodeFormat.QR_CODE, size, size, hints)
    val bitmap = createBitmap(size, size)
    for (x in 0 until size) for (y in 0 until size) bitmap[x, y] = if (matrix[x, y]) Color.BLACK else Color.WHITE
    return bitmap
}

private val CSV_HEADER = listOf("Type", "Format", "Content", "Created")

/** One CSV line; a field holding a comma, quote or line break is quoted, its quotes doubled. */
internal fun csvLine(fields: List<String>): String = fields.joinToString(",") { field ->
    if (field.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + field.replace("\"", "\"\"") + "\"" else field
}

private suspend fun exportCsv(context: Context, prefix: String, rows: List<List<String>>, onSuccess: (Uri, String) -> Unit, onError: (Exception) -> Unit) {
    try {
        val text = (listOf(CSV_HEADER) + rows).joinToString("\r\n", postfix = "\r\n") { csvLine(it) }
        val (uri, path) = saveToDocuments(context, "${prefix}_${System.currentTimeMillis()}.csv", "text/comma-separated-values") { it.write(text.toByteArray()) }
        withContext(Dispatchers.Main) { onSuccess(uri, path) }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onError(e) }
    }
}

/** Writes a new file into Documents through MediaStore, as the PDF exports do; gives its Uri and shown path. */
internal fun saveToDocuments(context: Context, fileName: String, mimeType: String, write: (OutputStream) -> Unit): Pair<Uri, String> {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
        ?: throw IOException(context.getString(R.string.error_failed_create_file))
    (resolver.openOutputStream(uri) ?: throw IOException(context.getString(R.string.error_failed_create_file))).use(write)
    return uri to "${Environment.DIRECTORY_DOCUMENTS}/$fileName"
}
