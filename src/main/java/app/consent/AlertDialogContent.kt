package app.consent

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Cancel icon button, shown only when a dismiss callback is given.
 */
@Composable
internal fun AlertDialogContent(onDismiss: (() -> Unit)?) {
    // With a null callback nothing is drawn, so the dialog shows no cancel button.
    onDismiss?.let { dismiss ->
        IconButton(
            onClick = dismiss,
            content = SettingsComposables.cancelButtonContent,
        )
    }
}
