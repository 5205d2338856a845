/*
 * Shows a single line of muted text with 16dp of padding, used where a list has nothing in it.
 */
@file:JvmName("EmptyFolderMessage")

package app.colorpicker

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A centred grey message, for an empty folder or an empty folder list. */
@Composable
fun EmptyFolderMessage(text: String, modifier: Modifier = Modifier) {
    // The padding is added after the caller's modifier, so it comes inside whatever size or
    // alignment the caller sets.
    Text(text, modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
}
