/*
 * Shows a full-width dialog whose body is a text card for a given string resource, closed through
 * the caller's dismiss callback.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import app.admob.ui.TextCardContent
import androidx.compose.ui.window.Dialog as DismissableDialog

class AppUtils {
    companion object {
        @Composable
        fun ShowDismissableDialog(
            dialogTextId: Int,
            onDismissRequest: () -> Unit,
        ) {
            // Turning off usePlatformDefaultWidth lets the dialog size to its content instead of
            // the platform's fixed dialog width.
            DismissableDialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
                TextCardContent(textResId = dialogTextId)
            }
        }
    }
}
