/*
 * Shows a multi-line field prefilled with the system clipboard text, which is read once on first
 * composition. ClipboardOrToast, built from content and the field's state, runs right after that
 * read and is also the field's change callback.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import app.colorpicker.LabeledButton

@Composable
fun ClipboardModule(content: MutableState<String>) {
    val initialClipboard = remember { mutableStateOf("") }
    val callback = ClipboardOrToast(content, initialClipboard)
    val clipboardManager = LocalClipboardManager.current
    LaunchedEffect(Unit) {
        val clip = clipboardManager.getText()
        // A missing clip or missing text leaves the field empty, and the callback still runs.
        initialClipboard.value = clip?.text ?: ""
        callback()
    }
    LabeledButton(texto = initialClipboard, metalabel = 2131886301, singleLine = false, onChange = callback)
}
