/*
 * Drives CrossroadHost through the whole feedback flow in a single test, so each step starts from
 * the text the previous step left in the field. The back lambda only increments a counter, which
 * shows when the screen asks to leave. Nodes are found by their semantics: the one text field by
 * its set-text action, and the dialog's button among the clickable nodes under a dialog.
 */
package app.ads2

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.drawing.AppHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The feedback form: submit is off while the text is blank; a text over 500 characters is kept in
 * the field, marked, and refused on submit; a valid one opens the result dialog, whose button
 * goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h900dp")
class FeedbackScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun feedbackIsSentOnlyWhenItHoldsOneTo500Characters() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Analytics is set on AppHolder before the content is composed, because the screen reaches
        // it through that holder.
        AppHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // Stays 0 through every step until the result dialog's button is pressed.
        var back = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CrossroadHost { back++ } }

        // Empty or blank: nothing can be sent.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        // Three spaces are not empty, only blank, so a plain length check would wrongly enable
        // submit.
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithText("Submit").assertIsNotEnabled()

        // Over 500: the field keeps it all and counts it; submit shows a toast and sends nothing.
        compose.onNode(hasSetTextAction()).performTextReplacement("a".repeat(501))
        // The counter reads 501, so the field kept every character instead of cutting the text at
        // 500.
        compose.onNodeWithText("501/500").assertExists()
        // Submit stays enabled over the limit; the refusal happens on click, not by disabling the
        // button.
        compose.onNodeWithText("Submit").assertIsEnabled().performClick()
        // Compared with the string resource, so the check holds whatever the wording or locale.
        assertEquals(app.getString(com.evrovex.codescanner.R.string.feedback_too_long), ShadowToast.getTextOfLatestToast())
        // fetchSemanticsNodes returns an empty list instead of throwing when nothing matches,
        // which makes it a check that no dialog opened.
        assertTrue(compose.onAllNodesWithText("Thank you!").fetchSemanticsNodes().isEmpty())

        // A valid text is sent: the result dialog opens and its button goes back.
        compose.onNode(hasSetTextAction()).performTextReplacement("Works well")
        compose.onNodeWithText("Submit").performClick()
        compose.onNodeWithText("Thank you!").assertExists()
        // After sending, the submit button reads Sent and is disabled, so the same text cannot be
        // sent twice.
        compose.onNodeWithText("Sent").assertIsNotEnabled()
        // Opening the dialog alone must not trigger back.
        assertEquals(0, back)
        // Only clickable nodes inside a dialog are taken; the test relies on the dialog's button
        // being the last of them.
        val dialogButtons = compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))
        dialogButtons[dialogButtons.fetchSemanticsNodes().size - 1].performClick()
        assertEquals(1, back)
        // Pressing the button also closes the dialog, not only calls back.
        assertTrue(compose.onAllNodesWithText("Thank you!").fetchSemanticsNodes().isEmpty())
    }
}
