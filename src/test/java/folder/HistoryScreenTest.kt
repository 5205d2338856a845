/*
 * Each test seeds codes straight into the app's database through its DAOs. It then shows the
 * Content composable in a bare ComponentActivity, for type 0 (created codes) or type 1 (scanned
 * codes). waitFor spins the paused main looper until the expected text is on screen, after which
 * the test clicks through the UI. Results are checked in three places: the database, the files
 * that MediaFiles captured (with PdfPages standing in for PDF rendering), and the intents the
 * activity started. setUp must run before any test touches AppContainer.database, and
 * forgetTheStores runs after every test.
 */
package folder

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.entity.CodeCreatedEntity
import app.entity.CodeFolderRelationEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.scanner.AppContainer
import com.evrovex.codescanner.data.room.AppDatabase
import export.MediaFiles
import export.PdfPages
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.callback.ScanTestSetup
import java.time.OffsetDateTime

/**
 * The CREATE_HISTORY and SCAN_HISTORY screens (HomeScreen's Content): rows newest first, a tap
 * opens the code, the delete button enters selection mode and then deletes the checked codes after
 * the confirm, and the export menu writes the codes as CSV or PDF and offers to open the file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PdfPages::class])
class HistoryScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var db: AppDatabase
    private lateinit var media: MediaFiles

    @Before
    fun setUp() {
        ScanTestSetup.start()
        db = AppContainer.database
        // MediaStore URIs use the "media" authority, so the app's exports land in this provider's
        // temp files.
        media = Robolectric.setupContentProvider(MediaFiles::class.java, "media")
    }

    @After
    fun forgetTheStores() = ScanTestSetup.forgetTheStores()

    /**
     * Polls for up to 10 s. Each round runs the tasks queued on the main looper and sleeps 20 ms.
     * On timeout it returns without failing, so the next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Lets Compose finish recomposing after the condition holds, so the next node lookup sees
        // the new tree.
        compose.waitForIdle()
    }

    /**
     * Matches substrings, so exists("Saved to ") also finds "Saved to Documents/<name>".
     */
    private fun exists(text: String) = compose.onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Each code's modifiedAt is i minutes after now, so the last text given is the newest. With
     * ("oldest", "middle", "newest"), "newest" is 2 minutes ahead. Ids come back in argument
     * order.
     */
    private fun createdCodes(vararg texts: String): List<Int> = runBlocking {
        texts.mapIndexed { i, text ->
            db.codeCreatedDao().insertCode(CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = text, parsedText = text, modifiedAt = OffsetDateTime.now().plusMinutes(i.toLong()))).toInt()
        }
    }

    private fun show(type: Int, opened: MutableList<Any?> = mutableListOf()): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Only the fourth and fifth callbacks record what they receive into opened; the others
            // ignore their calls.
            Content(type, {}, {}, {}, { opened.add(it) }, { opened.add(it) }, {}, {}, {})
        }
        return activity
    }

    @Test
    fun createdHistoryListsNewestFirstOpensACodeAndDeletesTheCheckedOnesWithTheirRelations() {
        val ids = createdCodes("oldest", "middle", "newest")
        val relations = AppContainer.provideRepository().dao
        val folderId = runBlocking { AppContainer.lazyLocalStore.value.insert(FolderEntity(name = "f", type = 0)).toInt() }
        // All three codes are filed in one folder, so the test can check that deleting a code also
        // drops its folder relations.
        runBlocking { ids.forEach { relations.insertRelation(CodeFolderRelationEntity(0, folderId, it, 0, OffsetDateTime.now())) } }
        val opened = mutableListOf<Any?>()
        show(0, opened)
        waitFor { exists("oldest") }

        val tops = listOf("newest", "middle", "oldest").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        // The tops are listed newest to oldest, so this holds only if the newest row is drawn
        // highest.
        assertEquals(tops.sorted(), tops)

        compose.onNodeWithText("newest").performClick()
        waitFor { opened.isNotEmpty() }
        // Tapping the newest row must hand exactly its id, ids[2], to an open callback.
        assertEquals(listOf<Any?>(ids[2]), opened)

        // The first Delete click only enters selection mode, which puts one checkbox on each of
        // the three rows.
        compose.onNodeWithContentDescription("Delete").performClick()
        waitFor { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 3 }
        // Checkboxes follow row order, newest first, so [0] and [1] are "newest" and "middle".
        compose.onAllNodes(isToggleable())[0].performClick()
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.waitForIdle()
        // With two rows checked, a second Delete click asks for confirmation instead of deleting.
        compose.onNodeWithContentDescription("Delete").performClick()
        waitFor { exists("Delete 2 codes?") }
        // onNodeWithText finds the dialog's text button, not the icon, which has only a content
        // description.
        compose.onNodeWithText("Delete").performClick()
        waitFor { !exists("newest") && !exists("middle") }

        assertEquals(listOf("oldest"), runBlocking { db.codeCreatedDao().getAllCodes().first() }.map { it.parsedText })
        // The folder must keep only the surviving code, ids[0].
        assertEquals(listOf(ids[0]), runBlocking { relations.getCreatedCodesInFolder(folderId).first() }.map { it.id })
        assertEquals(emptyList<Any>(), runBlocking { relations.getRelationsByCode(ids[2], 0).first() })
        // No checkboxes remain, which shows the delete also left selection mode.
        assertEquals(0, compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size)
    }

    /**
     * Picks a format from the Export menu and confirms a dialog whose count must match. It then
     * waits for the saved message, which means the file has been written.
     */
    private fun exportThrough(format: String, count: Int) {
        compose.onNodeWithContentDescription("Export").performClick()
        compose.waitForIdle()
        compose.onNodeWithText(format).performClick()
        waitFor { exists("Export $count codes?") }
        compose.onNodeWithText("OK").performClick()
        waitFor { exists("Saved to ") }
    }

    /**
     * single() fails unless exactly one file was inserted, so this works only for a test's first
     * export.
     */
    private fun savedFile() = media.files.keys.single()

    @Test
    fun createdHistoryExportsEveryCodeAsCsvOutsideSelectionAndOpensTheFile() {
        createdCodes("first", "with, comma")
        val activity = show(0)
        waitFor { exists("first") }

        exportThrough("Export as CSV", 2)
        val uri = savedFile()
        assertTrue(exists("Saved to Documents/" + media.names[uri]))
        // trimEnd removes the final line break, and trimming '\r' accepts CRLF row endings.
        val lines = String(media.bytes(uri)).trimEnd().lines().map { it.trimEnd('\r') }
        assertEquals("Type,Format,Content,Created", lines[0])
        // The Created value changes from run to run, so each row is cut at its last comma and a
        // comma put back. For example, "TEXT,QR_CODE,first,<time>" becomes "TEXT,QR_CODE,first,".
        // The text holding a comma must come quoted, and it comes first because it is newer.
        assertEquals(listOf("TEXT,QR_CODE,\"with, comma\",", "TEXT,QR_CODE,first,"), lines.drop(1).map { it.substringBeforeLast(',') + "," })

        compose.onNodeWithText("Open").performClick()
        // Open must start a chooser that wraps an ACTION_VIEW intent for the very URI just
        // written.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(uri, view.data)
    }

    @Test
    fun inSelectionModeOnlyTheCheckedCodesExportAndWithNoneCheckedTheHeaderAlone() {
        createdCodes("first", "second")
        show(0)
        waitFor { exists("first") }
        // This enters selection mode with nothing checked.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitForIdle()

        // In selection mode an export covers only the checked codes. With none checked the count
        // is 0 and the file holds just the header.
        exportThrough("Export as CSV", 0)
        assertEquals("Type,Format,Content,Created", String(media.bytes(savedFile())).trim())

        compose.onNodeWithText("Cancel").performClick()
        // Rows are newest first, so index 1 is "first".
        compose.onAllNodes(isToggleable())[1].performClick()
        waitFor { compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().size == 1 }
        exportThrough("Export as CSV", 1)
        // This is the second file, so savedFile's single() would fail. The map keeps insertion
        // order, so last() is the newer export.
        val lines = String(media.bytes(media.files.keys.last())).trim().lines()
        assertEquals(2, lines.size)
        assertTrue(lines[1], lines[1].startsWith("TEXT,QR_CODE,first,"))
    }

    @Test
    fun scanHistoryExportsTheCodesAsAPdfWithTwoCodesAPage() {
        // "three" is inserted last, and the test waits for it below.
        runBlocking { listOf("one", "two", "three").forEach { db.codeScannedDao().insertScan(CodeScannedEntity(typeName = "TEXT", rawText = it, parsedText = it)) } }
        show(1)
        waitFor { exists("three") }

        exportThrough("Export as PDF", 3)
        // ISO_8859_1 maps every byte to one char, so decoding cannot fail on binary content.
        val pdf = String(media.bytes(savedFile()), Charsets.ISO_8859_1)
        // Three codes at two a page need two pages. The trailing space matches only the page
        // entries PdfPages writes.
        assertEquals(2, Regex("/Type /Page ").findAll(pdf).count())
        assertTrue(media.names[savedFile()]!!.startsWith("ScannedQRCodes_"))
    }
}
