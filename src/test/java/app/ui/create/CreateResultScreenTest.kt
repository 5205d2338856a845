/*
 * Tests the create result screen under Robolectric. A code row is inserted through the DAO behind
 * AppContainer's repository, and the screen is composed in a bare activity with counting
 * callbacks. Each interaction is then checked against a counter, the stored row or the system
 * clipboard. Room work and callbacks land on the main looper, so every wait polls through waitFor,
 * which idles it. The After hook resets the store lazies so the next test opens its own database.
 */
package app.ui.create

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import app.store.CodeCreatedStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.callback.ScanTestSetup

/**
 * The create result screen: a stored code shows its text, copy puts it on the clipboard, the star
 * is written to the row, and the beautify and security cards call their callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateResultScreenTest {
    /**
     * An empty rule, because the content is set on an activity the test builds itself rather than
     * one the rule owns.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The store lazies of AppContainer keep the first database they see; put them back to unread. */
    @After
    fun forgetTheStores() = ScanTestSetup.forgetTheStores()

    /**
     * Polls check for up to 5000 ms, idling the main looper and sleeping 10 ms between tries. On
     * timeout it returns quietly, so the assertion that follows is what fails.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheCodeCopiesItsTextStarsItAndOpensItsEditors() {
        val app = ScanTestSetup.start()
        val dao = (AppContainer.lazyRepository.value as CodeCreatedStore).dao
        // insertCode gives the new row id as a Long; the screen takes it as an Int.
        val id = runBlocking { dao.insertCode(CodeCreatedEntity(typeName = "TEXT", formatName = "QR_CODE", rawText = "hello result", parsedText = "hello result")) }.toInt()

        var beautify = 0
        var security = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The third and fourth callbacks only count their calls; the clicks below show which card
        // reaches which counter.
        activity.setContent { CreateResultScreen(id, {}, { beautify++ }, { security++ }, {}) }
        // No clicks are made until a node described as Star exists.
        waitFor { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("Star")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Beautify").performClick()
        waitFor { beautify == 1 }
        assertEquals(1, beautify)
        // The Security card is scrolled into view before it is clicked.
        compose.onNodeWithText("Security").performScrollTo().performClick()
        waitFor { security == 1 }
        assertEquals(1, security)

        compose.onNodeWithContentDescription("Star").performClick()
        // The star is written asynchronously, so the row is re-read until its star is 1.
        waitFor { runBlocking { dao.getCodeById(id).first() }!!.star == 1 }
        assertEquals(1, runBlocking { dao.getCodeById(id).first() }!!.star)

        // The code's text is looked for only after Show text is pressed.
        compose.onNodeWithContentDescription("Show text").performClick()
        compose.onNodeWithText("hello result").assertExists()
        compose.onNodeWithText("Copy").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the raw text as the first item of the primary clip.
        assertEquals("hello result", clipboard.primaryClip!!.getItemAt(0).text.toString())

    }
}
