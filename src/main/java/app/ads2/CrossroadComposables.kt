/*
 * Holds the feedback screen's pieces: fixed texts as composable lambdas, a character counter, the
 * submit button's label and its click handler. The three classes share MutableState objects owned
 * by the screen, so a change to inputState or confirmState recomposes the counter and the label.
 * The counter only displays the length; the 500-character limit is checked on submit.
 */
package app.ads2

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.drawing.AppHolder
import com.evrovex.codescanner.R

/**
 * The feedback screen's fixed texts and back icon.
 */
object CrossroadComposables {
    val titleContent: @Composable () -> Unit = { Text(stringResource(R.string.feedback)) }

    val inputLabel: @Composable () -> Unit = { Text(stringResource(R.string.feedback_hint)) }

    val backIconContent: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.navigate_back))
    }
}

/**
 * The feedback field's supporting text: how many of the 500 characters are used.
 */
class HostOverlayLambda(private val inputState: MutableState<String>) {
    @Composable
    operator fun invoke() {
        // length counts UTF-16 chars, so one emoji can count as two.
        Text("${inputState.value.length}/500")
    }
}

/**
 * The submit button's content: its label, or "Sent" once the feedback is submitted.
 */
class HostButtonContent(private val confirmState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Text(stringResource(if (confirmState.value) R.string.feedback_sent else R.string.feedback_submit))
    }
}

/**
 * Submits the feedback: a text over 500 characters is refused with a toast; otherwise it is logged
 * as an analytics event, the button is locked (sent once) and the result dialog (exitState) opens.
 */
class HostButtonLambda(
    private val exitState: MutableState<Boolean>,
    private val confirmState: MutableState<Boolean>,
    private val inputState: MutableState<String>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val text = inputState.value
        // A text of exactly 500 chars is accepted. At 501 only the toast appears, and no state
        // changes.
        if (text.length > 500) {
            Toast.makeText(context, R.string.feedback_too_long, Toast.LENGTH_SHORT).show()
            return
        }
        // The label switches to sent before the event is logged and the dialog opens.
        confirmState.value = true
        AppHolder.firebaseAnalytics.logEvent("q_feedback_submit", Bundle().apply { putString("content", text) })
        exitState.value = true
    }
}
