/*
 * Wraps DialogCardContent in a card inside a dialog that stays in composition only while the
 * shared flag is true.
 */
package app.admob.ui

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun showDialog(showDialog: MutableState<Boolean>, onBack: () -> Unit) {
    if (showDialog.value) {
        val onDismiss = { showDialog.value = false }
        // Back press and outside taps are disabled, so the card's own buttons close it.
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            Card {
                DialogCardContent(showDialog, onBack)
            }
        }
    }
}
