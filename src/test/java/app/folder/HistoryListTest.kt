/*
 * Composes ModelList against the created and scanned history view models over the in-memory
 * database, seeding codes and folder relations through the DAOs and AppContainer's stores. The
 * tests check the order the view models emit and the order the rows are laid out. They then tick
 * rows through the list's checkbox callback and invoke the folder actions directly to delete,
 * select all or open a code. Each result is read back from the view model state, the DAOs and the
 * composed nodes, while waitFor idles the main looper as the view models and Room work.
 */
package app.folder

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.entity.CodeCreatedEntity
import app.entity.CodeFolderRelationEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.folder.list.ModelList
import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.CreateHistoryViewModel
import app.folder.viewmodel.ScanHistoryModel
import app.folder.viewmodel.ScanHistoryViewModel
import app.scanner.AppContainer
import com.evrovex.codescanner.data.room.AppDatabase
import folder.AnalyticsEventAction
import folder.SelectionUpdateAction
import folder.FolderEventHandler
import folder.FolderModelStateHandler
import app.scanner.AdEventKeys
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The history lists of created and scanned codes: the rows come newest first; checking two rows
 * and confirming the delete removes those codes and their folder relations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryListTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var db: AppDatabase

    @Before
    fun database() {
        ScanTestSetup.start()
        db = AppContainer.database
    }

    @After
    fun forgetTheStores() = ScanTestSetup.forgetTheStores()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        compose.waitForIdle()
    }

    /**
     * Uses row id 0 and the current time. codeType is 0 for created codes and 1 for scanned ones,
     * as the tests below use it.
     */
    private fun relation(folderId: Int, codeId: Int, codeType: Int) =
        CodeFolderRelationEntity(0, folderId, codeId, codeType, OffsetDateTime.now())

    @Test
    fun createdHistoryListsNewestFirstAndDeletesTheCheckedCodesWithTheirRelations() {
        val now = OffsetDateTime.now()
        val codes = db.codeCreatedDao()
        val ids = runBlocking {
            // modifiedAt rises by a minute per code, so the last code inserted is the newest.
            listOf("oldest", "middle", "newest").mapIndexed { i, text ->
                codes.insertCode(CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = text, parsedText = text, modifiedAt = now.plusMinutes(i.toLong()))).toInt()
            }
        }
        // The relation DAO held by AppContainer's repository.
        val relations = AppContainer.provideRepository().dao
        val folderId = runBlocking { (AppContainer.lazyLocalStore.value).insert(FolderEntity(name = "f", type = 0)).toInt() }
        runBlocking { ids.forEach { relations.insertRelation(relation(folderId, it, 0)) } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = CreateHistoryViewModel()
        activity.setContent {
            val state by vm.state.collectAsState()
            // The third argument switches selection on, so each row has a checkbox. The seventh
            // argument receives checkbox changes and hands them to the view model.
            ModelList(0, state.codes, true, {}, {}, {}, { checked, model -> vm.setCodeChecked(checked, model as CreateHistoryModel) }, {})
        }
        waitFor { vm.state.value.codes.size == 3 }
        assertEquals(listOf("newest", "middle", "oldest"), vm.state.value.codes.map { it.entity.parsedText })
        // Reads each row's top edge. If the tops are already in sorted order, the rows are drawn
        // with the newest at the top.
        val tops = listOf("newest", "middle", "oldest").map { compose.onNodeWithText(it).fetchSemanticsNode().boundsInRoot.top }
        assertEquals(tops.sorted(), tops)

        val boxes = compose.onAllNodes(isToggleable())
        // The checkboxes follow row order, so these two belong to the newest and middle codes.
        boxes[0].performClick()
        boxes[1].performClick()
        waitFor { vm.state.value.codes.count { it.checked } == 2 }

        val loading = mutableStateOf(true)
        val dialog = mutableStateOf(true)
        // Runs with the checked rows: it deletes them, closes the dialog and clears loading when
        // done, which the checks below wait for and assert.
        AnalyticsEventAction(0, MainScope(), dialog, 0, vm.state.value.codes, vm, loading).invoke()
        waitFor { !loading.value && vm.state.value.codes.size == 1 }

        assertFalse(dialog.value)
        assertEquals(listOf("oldest"), runBlocking { codes.getAllCodes().first() }.map { it.parsedText })
        // Only the unchecked code keeps its relation to the folder.
        assertEquals(listOf(ids[0]), runBlocking { relations.getCreatedCodesInFolder(folderId).first() }.map { it.id })
        // The same is checked per code from the relation side, and only the oldest code still has
        // a relation.
        assertEquals(listOf(ids[0]), ids.filter { runBlocking { relations.getRelationsByCode(it, 0).first() }.isNotEmpty() })
        compose.onNodeWithText("oldest").assertExists()
        // The list has recomposed from the view model's new state.
        compose.onNodeWithText("newest").assertDoesNotExist()
    }

    @Test
    fun scanHistoryListsNewestFirstAndDeletesTheCheckedCodesWithTheirRelations() {
        val now = OffsetDateTime.now()
        val scans = db.codeScannedDao()
        val ids = runBlocking {
            listOf("first scan", "second scan", "third scan").mapIndexed { i, text ->
                scans.insertScan(CodeScannedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = text, parsedText = text, modifiedAt = now.plusMinutes(i.toLong()))).toInt()
            }
        }
        val relations = AppContainer.provideRepository().dao
        // Creates a folder for scanned codes, type 1, matching the relations below.
        val folderId = runBlocking { (AppContainer.lazyLocalStore.value).insert(FolderEntity(name = "s", type = 1)).toInt() }
        runBlocking { ids.forEach { relations.insertRelation(relation(folderId, it, 1)) } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = ScanHistoryViewModel()
        activity.setContent {
            val state by vm._resultItem.collectAsState()
            ModelList(1, state.items, true, {}, {}, {}, { checked, model -> vm.toggleSelection(checked, model as ScanHistoryModel) }, {})
        }
        waitFor { vm._resultItem.value.items.size == 3 }
        // The scans were inserted first to third, so the view model lists the third first.
        assertEquals(listOf("third scan", "second scan", "first scan"), vm._resultItem.value.items.map { it.entity.parsedText })

        val boxes = compose.onAllNodes(isToggleable())
        boxes[0].performClick()
        boxes[1].performClick()
        waitFor { vm._resultItem.value.items.count { it.checked } == 2 }

        val loading = mutableStateOf(true)
        // Type 1 is for scanned codes. The dialog state is not checked here.
        AnalyticsEventAction(1, MainScope(), mutableStateOf(true), 0, vm._resultItem.value.items, vm, loading).invoke()
        waitFor { !loading.value && vm._resultItem.value.items.size == 1 }

        assertEquals(listOf("first scan"), runBlocking { scans.getAllScans().first() }.map { it.parsedText })
        assertEquals(listOf(ids[0]), runBlocking { relations.getScannedCodesInFolder(folderId).first() }.map { it.id })
        compose.onNodeWithText("first scan").assertExists()
    }
    @Test
    fun selectAllChecksEveryCreatedCodeThenUnchecksThem() {
        // No timestamps are set, because this test checks only ticks, not order.
        runBlocking { listOf("a", "b").forEach { db.codeCreatedDao().insertCode(CodeCreatedEntity(typeName = "TEXT", rawText = it, parsedText = it)) } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = CreateHistoryViewModel()
        // The view model loads its codes by itself, with no list composed.
        waitFor { vm.state.value.codes.size == 2 }

        // These are the four flags SelectionUpdateAction takes, all starting false. The test does
        // not read them.
        val states = List(4) { mutableStateOf(false) }
        // The same action toggles: the first call ticks every code and the second clears them all.
        val selectAll = { SelectionUpdateAction(vm.state.value.codes, 0, vm, activity, activity.lifecycle, states[0], states[1], states[2], states[3], AdEventKeys.createHistoryAd).invoke() }
        selectAll()
        waitFor { vm.state.value.codes.all { it.checked } }
        assertEquals(listOf(true, true), vm.state.value.codes.map { it.checked })
        selectAll()
        waitFor { vm.state.value.codes.none { it.checked } }
        assertEquals(listOf(false, false), vm.state.value.codes.map { it.checked })
    }
    @Test
    fun inSelectionModeATapChecksTheRowOtherwiseItOpensTheCode() {
        val id = runBlocking { db.codeCreatedDao().insertCode(CodeCreatedEntity(typeName = "TEXT", rawText = "tap me", parsedText = "tap me")) }.toInt()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val vm = CreateHistoryViewModel()
        // This is read inside setContent, so setting it to false recomposes the list out of
        // selection mode.
        val selecting = mutableStateOf(true)
        val opened = mutableListOf<Any?>()
        val states = List(4) { mutableStateOf(false) }
        // Handles a tap on a row. In selection mode it ticks the row; otherwise it passes the code
        // id to the opener, which records it.
        val onTap = FolderEventHandler(0, vm, selecting, { opened.add(it) }, activity, activity.lifecycle, states[0], states[1], states[2], states[3], AdEventKeys.createHistoryAd, { })
        activity.setContent {
            val state by vm.state.collectAsState()
            // FolderModelStateHandler passes checkbox changes to the view model.
            ModelList(0, state.codes, selecting.value, {}, onTap, {}, FolderModelStateHandler(0, vm), {})
        }
        waitFor { vm.state.value.codes.size == 1 }

        compose.onNodeWithText("tap me").performClick()
        waitFor { vm.state.value.codes.single().checked }
        assertEquals(listOf(true), vm.state.value.codes.map { it.checked })
        // Nothing was opened while selecting.
        assertEquals(emptyList<Any?>(), opened)

        selecting.value = false
        compose.onNodeWithText("tap me").performClick()
        waitFor { opened.isNotEmpty() }
        assertEquals(listOf<Any?>(id), opened)
    }
}
