/*
 * Renders each item as a QR bitmap with a caption beneath it into a paged PDF, then saves the PDF
 * through MediaStore in the Documents collection. Each 595 by 842 page holds up to two items in
 * one column, and pages are filled in list order through the shared counter idx. The caller
 * receives either the saved Uri and a display path or an exception, and both callbacks run on the
 * Main dispatcher.
 */
package export

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import app.entity.CodeCreatedEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

internal suspend fun exportQrPdfContinuation(
    items: List<CodeCreatedEntity>,
    context: Context,
    onSaved: (android.net.Uri, String) -> Unit,
    onError: (Exception) -> Unit
) {
    try {
        val pdf = android.graphics.pdf.PdfDocument()
        val fileName = "QRCodes_${System.currentTimeMillis()}.pdf"
        // This is only a display string for the callback and the toast; the file location comes
        // from the ContentValues below.
        val path = "${android.os.Environment.DIRECTORY_DOCUMENTS}/$fileName"
        val pageWidth = 595
        val pageHeight = 842
        val qrSize = 300
        val margin = 20
        val textHeight = 40
        val spacing = 20
        val colsPerPage = 1
        val rowsPerPage = 2
        // Ceiling division by two items per page, so 5 items give (5 + 1) / 2 = 3 pages.
        val totalPages = (items.size + colsPerPage * rowsPerPage - 1) / (colsPerPage * rowsPerPage)
        var idx = 0
        for (pageIndex in 0 until totalPages) {
            val pageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageIndex).create()
            val page = pdf.startPage(pageInfo)
            val canvas = page.canvas
            for (row in 0 until rowsPerPage) {
                for (col in 0 until colsPerPage) {
                    if (idx >= items.size) break
                    val item = items[idx]
                    val bmp = item.toQrBitmap(qrSize)
                    val x = margin + col * (qrSize + spacing)
                    // Row 1 gives y0 = 20 + 360 = 380, so its bitmap starts at 400 and its caption
                    // baseline sits at 720, which still fits on the 842-point page.
                    val y0 = margin + row * (qrSize + textHeight + spacing)
                    canvas.drawBitmap(bmp, x.toFloat(), (y0 + margin).toFloat(), null)
                    val paint = android.graphics.Paint().apply {
                        color = android.graphics.Color.BLACK
                        textSize = 12f
                        isAntiAlias = true
                    }
                    val raw = item.rawText
                    val availableWidth = qrSize
                    var text = raw
                    // Shorten the text until it fits under the code
                    while (paint.measureText(text) > availableWidth && text.length > 3) {
                        // Each pass drops four characters and adds three dots, so the text shrinks
                        // by one character net; it stops once the length reaches 3.
                        text = text.substring(0, text.length - 4) + "..."
                    }
                    canvas.drawText(text, x.toFloat(), (y0 + qrSize + textHeight).toFloat(), paint)
                    idx++
                }
                // This breaks out of the row loop after the last item so the partly filled final
                // page is still finished.
                if (idx >= items.size) break
            }
            pdf.finishPage(page)
        }
        val resolver = context.contentResolver
        val values = android.content.ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Before Q no relative path is set, so the success toast shows the Uri instead of
                // the path.
                put(MediaStore.Files.FileColumns.RELATIVE_PATH, android.os.Environment.DIRECTORY_DOCUMENTS)
            }
        }
        val uri = resolver.insert(MediaStore.Files.getContentUri("external"), values)
        val out = uri?.let { resolver.openOutputStream(it) }
        // Either failure closes the document and reports an IOException instead of writing.
        if (uri == null || out == null) {
            pdf.close()
            withContext(Dispatchers.Main) { onError(IOException(context.getString(R.string.pdf_not_saved))) }
            return
        }
        // use closes the output stream even if writeTo throws; that exception then reaches the
        // catch below.
        out.use {
            pdf.writeTo(it)
            pdf.close()
            withContext(Dispatchers.Main) {
                onSaved(uri, path)
                val displayPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) path else uri.toString()
                val tip = context.getString(R.string.pdf_saved)
                val follow = context.getString(R.string.open_from_recent_hint, displayPath)
                Toast.makeText(context, "$tip\n$follow", Toast.LENGTH_LONG).show()
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { onError(e) }
    }
}
