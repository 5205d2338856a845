/*
 * Wraps PasswordCardContent in a full-width dialog Card with a 16dp margin and passes the caller's
 * password state and both callbacks straight through.
 */
package app.scan.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun showPasswordDialog(
    password: MutableState<String>,
    onCancel: () -> Unit,
    onDecrypt: () -> Unit,
) {
        // A back press or outside tap calls onCancel, the same callback as the cancel button.
        // Turning off platform default width lets the card span the screen.
        Dialog(onCancel, DialogProperties(usePlatformDefaultWidth = false), {
                Card(Modifier.fillMaxWidth(1.0f).padding(16.0f.dp), content = { PasswordCardContent(password, onCancel, onDecrypt).invoke(this) })
        })
}
