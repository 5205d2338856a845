/*
 * Wraps ValidityCardContent in a full-width dialog Card with a 16dp margin, so the validity
 * message appears as a modal.
 */
package app.scan.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun showValidityDialog(
    validFromDate: String,
    validUntilDate: String,
    onDismiss: () -> Unit,
) {
        // onDismiss handles both the dialog's dismiss request and the card's button, so a back
        // press, an outside tap or the button all end in the same callback.
        Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false), {
                Card(Modifier.fillMaxWidth(1.0f).padding(16.0f.dp), content = { ValidityCardContent(validFromDate, validUntilDate, onDismiss).invoke(this) })
        })
}
