/*
 * Renders each scanned entry's raw text as a QR code on A4-sized PDF pages of 595 by 842 points,
 * stacked two per page with a caption below each, and saves the result into the shared Documents
 * collection through MediaStore. One page loop draws everything onto a single PdfDocument, which
 * the MediaStore insert then writes out. Success calls onSaved and shows a toast, and any failure
 * calls onError. Both callbacks run on the main dispatcher.
 */
package export

import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.graphics.createBitmap
import androidx.core.graphics.set
import app.R
import app.entity.CodeScannedEntity
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun CoroutineScope.exportScannedQRCodesToPdf(
    qrCodes: ArrayList<CodeScannedEntity>,
    context: Context,
    onSaved: (Uri, String) -> Unit,
    onError: (Exception) -> Unit

) {
    try {
        val pdfDocument = android.graphics.pdf.PdfDocument()
        val fileName = "ScannedQRCodes_${System.currentTimeMillis()}.pdf"
        val displayPath = "${Environment.DIRECTORY_DOCUMENTS}/$fileName"

        val pageWidth = 595
        val pageHeight = 842
        val qrCodeSize = 300
        val padding = 20

        var codeIndex = 0
        // Rounds up, so 3 codes give 2 pages with the second half empty. An empty list gives 0
        // pages, and a document without pages is still saved.
        val pageCount =
            (qrCodes.size + 1) / 2 // Just 2 QR codes per page & therefore 2 pages for 4 qr codes

        for (pageNumber in 0 until pageCount) {
            val pageInfo = android.graphics.pdf.PdfDocument.PageInfo.Builder(
                pageWidth,
                pageHeight,
                pageNumber
            ).create()
            val page = pdfDocument.startPage(pageInfo)
            val canvas = page.canvas


            // add 2 qr codes in the page

            for (row in 0 until 2) {
                // codeIndex carries over between pages, so each page continues where the previous
                // one stopped. On the last page of an odd-sized list, this break leaves the second
                // slot blank.
                if (codeIndex >= qrCodes.size) break

                // There is a single column, so col is always 0 and every image sits at x = 20.
                for (col in 0 until 1) {
                    if (codeIndex >= qrCodes.size) break

                    val qrCode = qrCodes[codeIndex]

                    // Level H lets the code still scan when part of it is damaged. UTF-8 keeps
                    // non-ASCII text intact. The margin is the quiet zone counted in modules.
                    val hints = mapOf(
                        EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
                        EncodeHintType.CHARACTER_SET to "UTF-8",
                        EncodeHintType.MARGIN to 2
                    )

                    val bitMatrix = QRCodeWriter().encode(
                        qrCode.rawText,
                        BarcodeFormat.QR_CODE,
                        qrCodeSize,
                        qrCodeSize,
                        hints
                    )

                    // Converting BitMatrix to Bitmap
                    val bitmap = createBitmap(qrCodeSize, qrCodeSize)
                    // Copies the matrix into the bitmap one pixel at a time, which is 90,000
                    // writes for a 300-pixel square.
                    for (x in 0 until qrCodeSize) {
                        for (y in 0 until qrCodeSize) {
                            bitmap[x, y] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                        }
                    }
                    val xImg = (padding + (col * (qrCodeSize + padding))).toFloat()
                    // Each row takes 360 points, the image plus a 60-point gap. Row 0 starts at y
                    // = 40 and row 1 at y = 400, so the lower image ends at 700.
                    val yImg = (40 + (row * (qrCodeSize + 60))).toFloat()
                    canvas.drawBitmap(bitmap, xImg, yImg, null)

                    val paint = Paint().apply {
                        color = Color.BLACK
                        textSize = 12f
                        isAntiAlias = true
                    }
                    var text = qrCode.rawText
                    // Shorten the original text step by step and append an ellipsis until it fits
                    var cut = text
                    // Each pass drops three more characters from cut and appends "..." to it. A
                    // caption that already fits the 300-point width is left unchanged. The loop
                    // also stops once cut is down to three characters, even if the text is still
                    // too wide.
                    while (paint.measureText(text) > qrCodeSize && cut.length > 3) {
                        cut = cut.substring(0, cut.length - 3)
                        text = "$cut..."
                    }
                    // The baseline sits 20 points below the image, at 360 for row 0 and 720 for
                    // row 1.
                    canvas.drawText(
                        text,
                        padding + (col * (qrCodeSize + padding)).toFloat(),
                        40 + (row * (qrCodeSize + 60)).toFloat() + qrCodeSize + padding,
                        paint
                    )
                    codeIndex++
                }
            }

            // Finishing the current page
            pdfDocument.finishPage(page)
        }
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            // A relative path can only be set from Android Q onward. On older versions the file
            // goes to the collection's default location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOCUMENTS
                )
            }
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(
            MediaStore.Files.getContentUri("external"),
            contentValues
        )

        // A missing uri or output stream both end in the error callback
        uri?.let {
            // use closes the stream even when writeTo throws. If the resolver returns no stream,
            // the whole let yields null and the fallback branch below runs.
            resolver.openOutputStream(uri)?.use { outputStream ->
                pdfDocument.writeTo(outputStream)
                pdfDocument.close()

                withContext(Dispatchers.Main) {
                    onSaved(uri, displayPath)
                    val pathToShow =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) displayPath else uri.toString()
                    Toast.makeText(
                        context,
                        "${context.getString(R.string.status_file_saved)}\n${
                            context.getString(
                                R.string.status_file_path,
                                pathToShow
                            )
                        }",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } ?: run {
            // Releases the document when no destination could be opened, because writeTo was never
            // called.
            pdfDocument.close()
            withContext(Dispatchers.Main) {
                onError(IOException(context.getString(R.string.error_failed_create_file)))
            }
        }
    } catch (e: Exception) {
        // This catches failures from encoding, drawing, inserting and writing alike, and reports
        // them through the same callback as a missing URI.
        withContext(Dispatchers.Main) {
            onError(e)
        }
    }
}
