/*
 * Robolectric routes PdfDocument calls here. startPage builds a real Page over a blank bitmap
 * canvas of the requested size, and finishPage records that page's info. writeTo then emits a
 * header plus one dictionary line for each recorded page, in finish order.
 */
package export

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/**
 * Robolectric has no PDF writer: this shadow of PdfDocument hands out bitmap-backed pages and
 * writes a minimal PDF naming one "/Type /Page" per finished page, so tests can count them.
 */
@Implements(PdfDocument::class)
class PdfPages {
    private val pages = mutableListOf<PdfDocument.PageInfo>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        // Page's constructor is not public, so it is reached through reflection and made
        // accessible before newInstance.
        val page = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        page.isAccessible = true
        return page.newInstance(Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)), info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        pages.add(page.info)
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        // Only finished pages are written, so a page that is started but never finished leaves no
        // trace. For example, two finished 595x842 pages give the header and two lines, each
        // holding "/Type /Page /MediaBox [0 0 595 842]".
        out.write(("%PDF-1.4\n" + pages.joinToString("") { "<< /Type /Page /MediaBox [0 0 ${it.pageWidth} ${it.pageHeight}] >>\n" }).toByteArray())
    }

    @Implementation
    fun close() {}
}
