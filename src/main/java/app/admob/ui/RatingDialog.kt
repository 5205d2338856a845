/*
 * Shows a rating prompt as an AlertDialog. Confirm calls onRate, dismiss calls onFeedback, and
 * tapping outside or pressing back calls onDismiss. Neither button calls onDismiss, so the caller
 * must hide the dialog itself. All four text slots come from OutlinedButtonLambdas.
 */
package app.admob.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.admob.ui.OutlinedButtonLambdas.buttonTextContent
import app.admob.ui.OutlinedButtonLambdas.primaryButtonText
import app.admob.ui.OutlinedButtonLambdas.secondaryButtonText
import app.admob.ui.OutlinedButtonLambdas.tertiaryButtonText

@Composable
fun RatingDialog(
    onDismiss: () -> Unit,
    onRate: () -> Unit,
    onFeedback: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onRate) {
                primaryButtonText()
            }
        },
        dismissButton = {
            TextButton(onClick = onFeedback) {
                buttonTextContent()
            }
        },
        title = { secondaryButtonText() },
        text = { tertiaryButtonText() }
    )
}
