/*
 * Shows a stateless Material 3 alert dialog with a title, a message and one confirm button, all
 * taken from string resources; the caller decides whether it is composed.
 */
package app.prompts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrovex.codescanner.R

/**
 * The first-run prompt shown before the guide: dismissing it runs onDismiss, its button runs
 * onConfirm.
 */
@Composable
fun PromptDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // Back presses and taps outside reach onDismissRequest; there is no dismiss button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.prompt_continue)) }
        },
        title = { Text(stringResource(R.string.prompt_title)) },
        text = { Text(stringResource(R.string.prompt_message)) }
    )
}
