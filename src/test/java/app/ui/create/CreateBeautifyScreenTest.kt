/*
 * Drives the beautify editor for one stored code through its UI and checks what it writes back.
 * The test inserts a plain text row through the DAO and shows CreateBeautifyScreen for that id in
 * a Robolectric activity. It then picks the transparent background, presses save and waits until
 * the back callback has run once. Only after that is the row read again, because the write is
 * asynchronous and the callback marks its end.
 */
package app.ui.create

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.room.Room
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import app.store.CodeCreatedStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.callback.ScanTestSetup

/**
 * The beautify editor: choosing the transparent background and saving writes the style, with the
 * lowered alpha, to the code's row, then goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateBeautifyScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs after each test so that the stores ScanTestSetup.start created are not carried into the
     * next test.
     */
    @After
    fun forgetTheStores() = ScanTestSetup.forgetTheStores()

    @Test
    fun savingWritesTheChosenBackgroundStyleToTheCode() {
        val app = ScanTestSetup.start()
        val dao = (AppContainer.lazyRepository.value as CodeCreatedStore).dao
        // Only type, format and text are given, so every style field starts at the entity's
        // defaults. The returned row id is narrowed with toInt for the screen.
        val id = runBlocking { dao.insertCode(CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = "hi", parsedText = "hi")) }.toInt()

        var backCount = 0
        // setup() moves the activity to resumed so that setContent can compose into it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The trailing lambda is the back action. Counting its calls shows whether save finished
        // and went back exactly once.
        activity.setContent { CreateBeautifyScreen(id) { backCount++ } }

        // The option may lie outside the visible area, so the scrollable container scrolls to it
        // before it is clicked.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Transparent background"))
        compose.onNodeWithText("Transparent background").performClick()
        // The top bar's two icon buttons: back, then save.
        compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[1].performClick()
        // The row is written on Room's executor; the callback comes back on the main looper.
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds. Each pass runs the queued main-looper work, then sleeps
        // briefly so Room's executor thread can progress.
        while (backCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, backCount)

        // first() takes the flow's current value. The row was inserted above, so the value is not
        // null.
        val saved = runBlocking { dao.getCodeById(id).first() }!!
        // Choosing the transparent background sets the style name and also lowers customAlpha to
        // 180.
        assertEquals("transparent", saved.styleType)
        assertEquals(180, saved.customAlpha)
    }
}
