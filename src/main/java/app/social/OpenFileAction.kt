package app.social

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState

/** Opens the file picker for the chosen extension: "csv" picks CSV files, anything else plain text. */
class OpenFileAction(
    private val launcher: ActivityResultLauncher<String>,
    private val extension: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(if (extension.value == "csv") "text/comma-separated-values" else "text/plain")
    }
}
