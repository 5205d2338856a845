/*
 * A Compose screen lets the user choose the content source: typed text or a picked file. Both
 * paths write into the shared loadedText state. After each edit or file load, textCallback runs;
 * it is built from content and loadedText. In file mode, the picker launcher's result goes to
 * UriTextReader, which fills loadedText and fileUri. The chosen extension state is handed to
 * ExportActionHandler, which starts the pick.
 */
@file:JvmName("ExportScreen")

package app.social

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import app.colorpicker.LabeledButton
import com.evrovex.codescanner.R

@Composable
fun ExportContent(content: MutableState<String>) {
    val context = LocalContext.current
    // This state is remembered, so switching between text and file mode keeps whatever was typed
    // or loaded.
    var loadedText = remember { mutableStateOf("") }

    // textCallback is created on every recomposition without remember. It is a key of the remember
    // for onFileResult below, so that reader is rebuilt whenever a new instance compares unequal.
    val textCallback = ValueCopyAction(content, loadedText)

    // The mode is one of the literal strings "text" or "file". Only "text" is tested below, so any
    // other value falls into the file branch.
    val mode = remember { mutableStateOf("text") }
    val fileUri = remember { mutableStateOf<Uri?>(null) }
    // The default is csv. Besides the radio buttons, the only place the state object is passed is
    // ExportActionHandler.
    val extension = remember { mutableStateOf("csv") }

    // A fresh GetContent contract is made each recomposition. rememberLauncherForActivityResult
    // keeps one registered launcher and switches it to the latest contract and callback.
    val filePicker = ActivityResultContracts.GetContent()

    // Reads the picked file into loadedText and remembers its Uri
    val onFileResult = remember(context, textCallback) { UriTextReader(context, loadedText, { textCallback.invoke() }, fileUri) }
    // Results arrive asynchronously after the picker closes. A cancelled pick hands a null Uri to
    // onFileResult.
    val launcher = rememberLauncherForActivityResult(filePicker, onFileResult)

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(stringResource(R.string.export_content_hint), modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp))

        Column(
            modifier = Modifier
                .selectableGroup()
                .padding(horizontal = 20.dp)
        ) {
            // Text option
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (mode.value == "text"),
                        role = Role.RadioButton,
                        onClick = { mode.value = "text" }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null, so taps are handled by the row's selectable modifier.
                // Accessibility then announces a single radio item instead of two.
                RadioButton(
                    selected = (mode.value == "text"),
                    onClick = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.export_text_option))
            }

            // File option
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (mode.value == "file"),
                        role = Role.RadioButton,
                        onClick = { mode.value = "file" }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = (mode.value == "file"),
                    onClick = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(stringResource(R.string.export_file_option))
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Both branches read and show the same loadedText, so switching modes never discards
        // loaded content.
        if (mode.value == "text") {
            Text(
                stringResource(R.string.export_text_label),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
            // Edits land in loadedText, and onChange then runs textCallback: the same step the
            // file path runs after a load.
            LabeledButton(
                texto = loadedText,
                metalabel = R.string.export_input_label,
                singleLine = false,
                onChange = { textCallback.invoke() }
            )
        } else {
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(stringResource(R.string.export_choose_file), modifier = Modifier.padding(vertical = 8.dp))

                // Extension Options
                Text(
                    stringResource(R.string.export_text_label),
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Only two extensions are offered. Each row's selected test compares against the
                // exact lowercase string it writes.
                Row(modifier = Modifier.selectableGroup()) {
                    Row(
                        modifier = Modifier
                            .selectable(
                                selected = (extension.value == "csv"),
                                role = Role.RadioButton,
                                onClick = { extension.value = "csv" }
                            )
                            .padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = (extension.value == "csv"), onClick = null)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(stringResource(R.string.export_csv_option))
                    }
                    Row(
                        modifier = Modifier
                            .selectable(
                                selected = (extension.value == "txt"),
                                role = Role.RadioButton,
                                onClick = { extension.value = "txt" }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = (extension.value == "txt"), onClick = null)
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(stringResource(R.string.export_txt_option))
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // The handler is remembered per launcher and holds the extension state object
                // itself, not a copy of its current value.
                val onPickFile = remember(launcher) { ExportActionHandler(launcher, extension) }
                Button(
                    onClick = onPickFile,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(stringResource(R.string.export_select_file))
                }

                // Show selected file name
                fileUri.value?.let {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Nothing shows until a pick has set fileUri. lastPathSegment can be null for
                    // some Uris, so the full Uri string is the fallback.
                    Text(it.lastPathSegment ?: it.toString(), modifier = Modifier.padding(vertical = 8.dp))
                }

                // Show line count when the loaded text is non-blank
                if (loadedText.value.isNotBlank()) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // lines() splits on \n, \r\n and \r and keeps a trailing empty line. For
                    // example, "a\nb\n" counts as 3 lines, while "a\nb" counts as 2.
                    val lineCount = loadedText.value.lines().size
                    Text(stringResource(R.string.export_content_length, lineCount), modifier = Modifier.padding(vertical = 8.dp))

                }
            }
        }
    }
}
