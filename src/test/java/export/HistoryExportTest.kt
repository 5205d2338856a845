/*
 * Tests the exports that write codes into Documents through a MediaFiles content provider set up
 * under the "media" authority. exported runs each export on the IO dispatcher and idles the main
 * looper until a success or error callback arrives, then returns the saved uri and path. The
 * file's bytes are then read back from the provider: CSV through parseCsv and PDF pages through
 * pageCount. The batch text export is called directly, because its callback has arrived by the
 * time the call returns.
 */
package export

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The exports of codes into Documents: the history's CSV of created and scanned codes, the PDF of
 * scanned codes (two per page) and of created codes, and the batch's text file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PdfPages::class])
class HistoryExportTest {
    private lateinit var media: MediaFiles
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        media = Robolectric.setupContentProvider(MediaFiles::class.java, "media")
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Runs an export off the main thread (its callbacks come back on Main) and gives the saved file. */
    private fun exported(export: suspend (onSuccess: (Uri, String) -> Unit, onError: (Exception) -> Unit) -> Unit): Pair<Uri, String> {
        var saved: Pair<Uri, String>? = null
        var error: Exception? = null
        CoroutineScope(Dispatchers.IO).launch { export({ uri, path -> saved = uri to path }, { error = it }) }
        val end = System.currentTimeMillis() + 10_000
        while (saved == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(error)
        return saved!!
    }

    /** Splits CSV text into rows of fields, honouring quoted fields. */
    private fun parseCsv(text: String): List<List<String>> {
        val rows = mutableListOf<List<String>>()
        var row = mutableListOf<String>()
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < text.length) {
            val c = text[i]
            when {
                quoted && c == '"' && text.getOrNull(i + 1) == '"' -> { field.append('"'); i++ }
                c == '"' -> quoted = !quoted
                !quoted && c == ',' -> { row.add(field.toString()); field.clear() }
                !quoted && c == '\r' -> {}
                !quoted && c == '\n' -> { row.add(field.toString()); field.clear(); rows.add(row); row = mutableListOf() }
                else -> field.append(c)
            }
            i++
        }
        return rows
    }

    @Test
    fun createdCodesExportAsCsvWithAHeaderAndOneRowEach() {
        val plain = CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = "plain")
        // The comma, quotes and newline in this text must all survive quoting.
        val tricky = CodeCreatedEntity(typeName = "URI", formatName = "QR_CODE", rawText = "a, \"quoted\"\nline")
        // These constructors take the error callback before the success callback.
        val (uri, path) = exported { ok, fail -> ExportQRCodesCoroutine(fail, ok, activity, listOf(plain, tricky)) }

        assertTrue(path, path.startsWith("Documents/QRCodes_") && path.endsWith(".csv"))
        assertEquals("text/comma-separated-values", media.getType(uri))
        val rows = parseCsv(String(media.bytes(uri)))
        assertEquals(listOf("Type", "Format", "Content", "Created"), rows[0])
        assertEquals(listOf("TEXT", "QR_CODE", "plain", plain.createdAt.toString()), rows[1])
        assertEquals(listOf("URI", "QR_CODE", "a, \"quoted\"\nline", tricky.createdAt.toString()), rows[2])
        // The header plus two codes; the quoted newline does not start a row.
        assertEquals(3, rows.size)
    }

    @Test
    fun scannedCodesExportAsCsvAndAnEmptyListGivesTheHeaderAlone() {
        val scan = CodeScannedEntity(typeName = "TEXT", formatName = "EAN_13", rawText = "4006381333931")
        val (uri, _) = exported { ok, fail -> ExportScanQRCodesCoroutine(fail, ok, activity, listOf(scan)) }
        assertEquals(listOf(listOf("Type", "Format", "Content", "Created"), listOf("TEXT", "EAN_13", "4006381333931", scan.createdAt.toString())), parseCsv(String(media.bytes(uri))))

        val (empty, _) = exported { ok, fail -> ExportScanQRCodesCoroutine(fail, ok, activity, emptyList()) }
        // An empty list still writes the header row.
        assertEquals(listOf(listOf("Type", "Format", "Content", "Created")), parseCsv(String(media.bytes(empty))))
    }

    /**
     * The lookahead skips the /Pages tree node, so only leaf pages count. ISO-8859-1 maps each
     * byte to one character.
     */
    private fun pageCount(pdf: ByteArray) = Regex("/Type\\s*/Page(?!s)").findAll(String(pdf, Charsets.ISO_8859_1)).count()

    @Test
    fun scannedCodesExportAsAPdfWithTwoCodesAPage() {
        val scans = listOf("one", "two", "three").map { CodeScannedEntity(typeName = "TEXT", rawText = it) }
        val (uri, path) = exported { ok, fail -> ExportScanBatchCoroutine(fail, ok, activity, scans) }

        assertTrue(path, path.startsWith("Documents/ScannedQRCodes_") && path.endsWith(".pdf"))
        assertEquals("application/pdf", media.getType(uri))
        val pdf = media.bytes(uri)
        // A PDF file begins with the %PDF- header.
        assertTrue(String(pdf, 0, 5, Charsets.ISO_8859_1), String(pdf, 0, 5, Charsets.ISO_8859_1) == "%PDF-")
        // Three codes at two per page need 2 pages.
        assertEquals(2, pageCount(pdf))
        // A success toast is also shown.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("File saved"))
    }

    @Test
    fun createdCodesExportAsAPdfWithTwoCodesAPage() {
        val codes = listOf("a", "b", "c", "d", "e").map { CodeCreatedEntity(typeName = "TEXT", rawText = it) }
        val (uri, path) = exported { ok, fail -> ExportQRCodesBatch.export(activity, codes, ok, fail) }

        assertTrue(path, path.startsWith("Documents/QRCodes_") && path.endsWith(".pdf"))
        // Five codes at two per page make 3 pages.
        assertEquals(3, pageCount(media.bytes(uri)))
    }

    @Test
    fun aCreatedCodeWhoseTextIsWiderThanItsCodeIsShortenedAndExported() {
        val code = CodeCreatedEntity(typeName = "TEXT", rawText = "x".repeat(400))
        val (uri, _) = exported { ok, fail -> ExportQRCodesBatch.export(activity, listOf(code), ok, fail) }
        // 400 characters still fit on one page, with no error.
        assertEquals(1, pageCount(media.bytes(uri)))
    }

    @Test
    fun aBatchExportsAsATextFileReadableBack() {
        var saved: Pair<Uri, String>? = null
        // saved is read right after the call with no looper wait, and errors are rethrown to fail
        // the test.
        ExportHelper.exportBatch(activity, listOf("first", "https://example.com/x?a=1,b=2").map { CodeCreatedEntity(typeName = "TEXT", rawText = it) }, { uri, path -> saved = uri to path }, { throw it })

        val (uri, path) = saved!!
        assertTrue(path, path.startsWith("Documents/BatchQRCodes_") && path.endsWith(".txt"))
        // One code per line, with the commas in the URL kept whole.
        assertEquals(listOf("first", "https://example.com/x?a=1,b=2"), String(media.bytes(uri)).lines())
    }
}
