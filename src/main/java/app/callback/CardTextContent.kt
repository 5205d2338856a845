/*
 * Shows the current string in textState with 20 dp padding and hands long presses to
 * CopyLongClickAction; plain taps are accepted but do nothing.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CardTextContent(
    private val textState: MutableState<String>,
    private val activity: Activity
) {
    /**
     * combinedClickable needs the ExperimentalFoundationApi opt-in.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun invoke(p1: ColumnScope) {
        // Reading textState.value during composition ties this Text to that state, so a new value
        // recomposes it; the empty onClick is required because combinedClickable takes a tap
        // handler.
        Text(
            text = textState.value,
            modifier = Modifier
                .padding(20.dp)
                .combinedClickable(
                    onLongClick = CopyLongClickAction(textState, activity),
                    onClick = {},
                )

        )
    }
}
