/*
 * Exercises the folder screens against the in-memory database that ScanTestSetup.start installs,
 * and reads the results straight from the DAOs. Each screen is composed into a fresh activity from
 * activity(), which destroys the previous activity so node lookups see only the current screen.
 * The code helper and direct FolderEntity inserts seed the data. waitFor idles the main looper
 * until a database change or a node appears, and the After hook rewinds AppContainer's stores for
 * the next test's database.
 */
package app.folder

import android.content.Intent
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.test.core.app.ApplicationProvider
import app.entity.CodeCreatedEntity
import app.entity.FolderEntity
import app.folder.list.FoldersTab
import app.folder.viewmodel.FolderListViewModel
import com.evrovex.codescanner.data.room.AppDatabase
import folder.AddToFolderScreen
import folder.FolderDetailScreen
import folder.FolderEditScreen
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
import app.scanner.AppContainer
import theme.FolderColors

/**
 * Folders: create one on the edit screen, add codes to it on the add-to-folder screen, see the
 * counts on the folders tab, take a code out, delete the folder, edit it, and the folder detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FolderScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        ScanTestSetup.start()
        // Kept so the tests can seed and read the same database that the screens reach through
        // AppContainer.
        db = AppContainer.database
    }

    /**
     * Without this, AppContainer's lazies would keep this test's database into the next test.
     */
    @After
    fun forgetTheStores() = ScanTestSetup.forgetTheStores()

    /**
     * Unlike ScanTestSetup.waitFor, this does not fail on timeout. It returns after ten seconds
     * and leaves the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    /**
     * Holds the controller of the activity on screen, so activity() can take it down before
     * building the next one.
     */
    private var shown: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    /** Each screen gets a fresh activity; the one before goes, so its nodes leave the tree. */
    private fun activity(): ComponentActivity {
        shown?.pause()?.stop()?.destroy()
        compose.waitForIdle()
        shown = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        return shown!!.get()
    }

    private fun folders(type: Int = 0) = runBlocking { db.folderDao().getFoldersByType(type).first() }

    /**
     * Returns the parsed texts of the created codes related to the folder, as they are stored at
     * the moment of the call.
     */
    private fun folderCodes(folderId: Int) = runBlocking { db.codeFolderRelationDao().getCreatedCodesInFolder(folderId).first() }.map { it.parsedText }

    /**
     * insertCode returns the new row id as a Long, while the screens and relations take Int ids.
     */
    private fun code(text: String) = runBlocking { db.codeCreatedDao().insertCode(CodeCreatedEntity(typeName = "TEXT", rawText = text, parsedText = text)) }.toInt()

    /** Opens the add-to-folder screen of a created code and taps the folder [name]. */
    private fun tapFolderFor(codeId: Int, name: String, count: String) {
        activity().setContent { AddToFolderScreen(codeId, 0, {}, {}) }
        // Folders load asynchronously, so the screen is polled until a clickable row with the name
        // appears.
        waitFor { runCatching { compose.onNode(hasText(name) and hasClickAction()).assertExists() }.isSuccess }
        // Checks the count shown for the folder before the tap, so each call also asserts the
        // state before the change.
        compose.onNodeWithText(count).assertExists()
        compose.onNode(hasText(name) and hasClickAction()).performClick()
    }

    /** Shows the folders tab of created codes in a fresh activity. */
    private fun showTab() {
        activity().setContent {
            val vm: FolderListViewModel = viewModel()
            // Loads the folders of created codes once, when the content first enters composition.
            LaunchedEffect(Unit) { vm.loadFoldersByType(0) }
            val state by vm.state.collectAsState()
            FoldersTab(state.folders, state.folderCodeCounts, {}, {}, 0)
        }
    }

    @Test
    fun aNewFolderTakesTwoCodesTheTabCountsThemAndATapTakesOneOut() {
        val first = code("first code")
        val second = code("second code")

        var back = false
        // Id 0 opens the edit screen for a new folder of type 0. The lambda records that saving
        // navigated back.
        activity().setContent { FolderEditScreen(0, 0) { back = true } }
        waitFor { runCatching { compose.onNodeWithText("Save").assertExists() }.isSuccess }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Work")
        compose.onNodeWithText("Save").performClick()
        waitFor { back }
        val folder = folders().single()
        assertEquals("Work", folder.name)
        assertEquals(0, folder.type)
        // No colour was chosen, so the saved colour may be any of the twenty palette colours.
        assertTrue(folder.color in listOf(FolderColors.color1, FolderColors.color2, FolderColors.color3, FolderColors.color4, FolderColors.color5, FolderColors.color6, FolderColors.color7, FolderColors.color8, FolderColors.color9, FolderColors.color10, FolderColors.color11, FolderColors.color12, FolderColors.color13, FolderColors.color14, FolderColors.color15, FolderColors.color16, FolderColors.color17, FolderColors.color18, FolderColors.color19, FolderColors.color20))

        tapFolderFor(first, "Work", "0 codes")
        waitFor { folderCodes(folder.id).size == 1 }
        // The count on the same screen follows the tap without the screen being reopened.
        compose.onNodeWithText("1 codes").assertExists()
        waitFor { runCatching { compose.onNode(hasText("Work") and hasClickAction().not()).assertExists() }.isSuccess }
        // The folder already counts the first code, so this screen shows 1 codes before its tap.
        tapFolderFor(second, "Work", "1 codes")
        waitFor { folderCodes(folder.id).size == 2 }
        assertEquals(setOf("first code", "second code"), folderCodes(folder.id).toSet())

        showTab()
        waitFor { runCatching { compose.onNodeWithText("2 codes").assertExists() }.isSuccess }
        compose.onNodeWithText("Work").assertExists()

        // The folder already holds the first code, so a tap takes it out.
        tapFolderFor(first, "Work", "2 codes")
        waitFor { folderCodes(folder.id).size == 1 }
        assertEquals(listOf("second code"), folderCodes(folder.id))
        showTab()
        waitFor { runCatching { compose.onNodeWithText("1 codes").assertExists() }.isSuccess }
    }

    @Test
    fun deletingAFolderOnTheTabKeepsItsCodesAndDropsItsRelations() {
        val ids = listOf(code("kept one"), code("kept two"))
        // insertFolder returns the row id, which becomes the folder id for the relations.
        val folderId = runBlocking { db.folderDao().insertFolder(FolderEntity(name = "Old", type = 0)) }.toInt()
        // Relates both codes with code type 0, the created codes, so the tab counts 2.
        runBlocking { ids.forEach { db.codeFolderRelationDao().insertRelation(app.entity.CodeFolderRelationEntity(0, folderId, it, 0, java.time.OffsetDateTime.now())) } }

        showTab()
        waitFor { runCatching { compose.onNodeWithText("2 codes").assertExists() }.isSuccess }
        // A long press on the folder row opens its menu.
        compose.onNode(hasText("Old") and hasClickAction()).performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Delete the folder Old? Its codes stay in the history.").assertExists()
        // The first Delete was the menu item, and this one is the confirmation button.
        compose.onNodeWithText("Delete").performClick()
        waitFor { folders().isEmpty() }

        assertEquals(emptyList<FolderEntity>(), folders())
        // The texts are sorted because only which codes survive matters here.
        assertEquals(listOf("kept one", "kept two"), runBlocking { db.codeCreatedDao().getAllCodes().first() }.map { it.parsedText }.sorted())
        ids.forEach { assertEquals(0, runBlocking { db.codeFolderRelationDao().getRelationsByCode(it, 0).first() }.size) }
    }

    @Test
    fun editingKeepsTheIdAndChangesNameAndColour() {
        val folderId = runBlocking { db.folderDao().insertFolder(FolderEntity(name = "Work", description = "office", color = FolderColors.color1, type = 0)) }.toInt()
        var back = false
        activity().setContent { FolderEditScreen(folderId, 0) { back = true } }
        // The stored description appearing in a field shows that the folder has loaded into the
        // form.
        waitFor { runCatching { compose.onNodeWithText("office").assertExists() }.isSuccess }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Home")
        // Swatch tags count from 0 while palette names count from 1, so folder_color_4 is the
        // fifth swatch and stores color5. The swatch is scrolled to first, since it may sit
        // outside the visible part of the screen.
        compose.onNodeWithTag("folder_color_4").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        waitFor { back }

        val folder = folders().single()
        // The id is unchanged and there is a single row, so the save updated the folder instead of
        // adding one.
        assertEquals(folderId, folder.id)
        assertEquals("Home", folder.name)
        assertEquals("office", folder.description)
        assertEquals(FolderColors.color5, folder.color)
    }

    @Test
    fun aFolderSavedWithABlankNameIsNamedFolderAndTheTime() {
        var back = false
        activity().setContent { FolderEditScreen(0, 1) { back = true } }
        waitFor { runCatching { compose.onNodeWithText("Save").assertExists() }.isSuccess }
        // A name of spaces only counts as blank.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("   ")
        // Epoch seconds taken just before the save and again in the check bound the stamp. For
        // example, before 100 and after 101 accept only Folder 100 or Folder 101.
        val before = System.currentTimeMillis() / 1000
        compose.onNodeWithText("Save").performClick()
        waitFor { back }

        val folder = folders(1).single()
        val seconds = folder.name.removePrefix("Folder ").toLong()
        assertTrue(folder.name, folder.name.startsWith("Folder ") && seconds >= before && seconds <= System.currentTimeMillis() / 1000)
    }

    @Test
    fun theFolderDetailListsItsCodesAndRemovesTheSelectedOnesFromTheFolder() {
        val ids = listOf(code("alpha"), code("beta"))
        val folderId = runBlocking { db.folderDao().insertFolder(FolderEntity(name = "Box", type = 0)) }.toInt()
        runBlocking { ids.forEach { db.codeFolderRelationDao().insertRelation(app.entity.CodeFolderRelationEntity(0, folderId, it, 0, java.time.OffsetDateTime.now())) } }
        val opened = mutableListOf<Int>()
        // The fourth callback receives the id of the code opened from the list.
        activity().setContent { FolderDetailScreen(folderId, {}, {}, { opened.add(it) }, {}, {}, {}) }
        waitFor { runCatching { compose.onNodeWithText("beta").assertExists() }.isSuccess }
        compose.onNodeWithText("Box").assertExists()
        // A rename while the screen is open shows on it.
        runBlocking { db.folderDao().updateFolder(FolderEntity(id = folderId, name = "Crate", type = 0)) }
        waitFor { runCatching { compose.onNodeWithText("Crate").assertExists() }.isSuccess }
        compose.onNodeWithText("Crate").assertExists()

        compose.onNodeWithText("alpha").performClick()
        waitFor { opened.isNotEmpty() }
        // Tapping a row outside selection mode opens that code.
        assertEquals(listOf(ids[0]), opened)

        // A long press starts selection with that row checked; the delete button asks first.
        compose.onNodeWithText("alpha").performTouchInput { longClick() }
        compose.waitForIdle()
        // The top bar's icons in selection mode, left to right: close, select all, remove, share, more.
        val bar = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Sorts the positions in the semantics list by left edge, so byLeft[2] is the third icon
        // from the left, the remove icon.
        val byLeft = bar.fetchSemanticsNodes().withIndex().sortedBy { it.value.boundsInRoot.left }.map { it.index }
        bar[byLeft[2]].performClick()
        compose.onNodeWithText("Remove the selected codes from this folder?").assertExists()
        // The confirmation's button reads Delete, though the codes are only taken out of the
        // folder.
        compose.onNodeWithText("Delete").performClick()
        waitFor { folderCodes(folderId) == listOf("beta") }
        assertEquals(listOf("beta"), folderCodes(folderId))
        assertEquals(2, runBlocking { db.codeCreatedDao().getAllCodes().first() }.size)

        // Export the folder's codes as CSV: the result dialog's OK shares the written file.
        val media = Robolectric.setupContentProvider(export.MediaFiles::class.java, "media")
        // A long press on the remaining row selects it for the export.
        compose.onNodeWithText("beta").performTouchInput { longClick() }
        compose.waitForIdle()
        val icons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // After sorting by left edge, index 3 is the fourth icon, the share icon.
        icons[icons.fetchSemanticsNodes().withIndex().sortedBy { it.value.boundsInRoot.left }.map { it.index }[3]].performClick()
        waitFor { runCatching { compose.onNodeWithText("OK").assertExists() }.isSuccess }
        compose.onNodeWithText("OK").performClick()
        // The second dialog, whose text contains Saved to, is the result dialog.
        waitFor { runCatching { compose.onNodeWithText("Saved to", substring = true).assertExists() }.isSuccess }
        compose.onNodeWithText("OK").performClick()
        // The started intent carries the send intent in EXTRA_INTENT, and the send intent holds
        // the file URI in EXTRA_STREAM.
        val shared = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // Blank lines are dropped, which leaves two lines, the second being the row for beta.
        val csv = String(media.bytes(shared)).lines().filter { it.isNotEmpty() }
        assertEquals(2, csv.size)
        assertTrue(csv[1], csv[1].startsWith("TEXT,,beta,"))
    }

    @Test
    fun withNoFolderOfItsTypeTheAddScreenSaysSoAndOffersANewFolder() {
        // The only folder is of type 1, while the screen below is for a created code of type 0.
        runBlocking { db.folderDao().insertFolder(FolderEntity(name = "Scans only", type = 1)) }
        val id = code("lonely")
        var create = 0
        activity().setContent { AddToFolderScreen(id, 0, {}, { create++ }) }
        waitFor { runCatching { compose.onNodeWithText("No folders yet").assertExists() }.isSuccess }
        compose.onNodeWithText("Scans only").assertDoesNotExist()
        compose.onNodeWithText("New folder").performClick()
        waitFor { create == 1 }
        assertEquals(1, create)
    }
}
