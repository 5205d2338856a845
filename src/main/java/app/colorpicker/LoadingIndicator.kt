/*
 * Shows an indeterminate circular progress indicator wherever the caller's modifier places it.
 */
package app.colorpicker

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A spinning progress circle, placed by [modifier] (SlotBinder's third slot). */
@Composable
fun LoadingIndicator(modifier: Modifier) {
    // No progress value is passed, so the indicator keeps spinning until the caller stops
    // composing it.
    CircularProgressIndicator(modifier = modifier)
}
