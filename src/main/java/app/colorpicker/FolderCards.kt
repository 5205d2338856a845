/*
 * Builds the cards that make up a folder list: a "new folder" card, one card per folder and an
 * error card with a retry button. Cards fill the width, with 16dp side padding and 8dp vertical
 * padding. A folder card takes a tap and a long press on its inner row.
 */
@file:JvmName("CardComponentsKt")

package app.colorpicker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.entity.FolderEntity
import com.evrovex.codescanner.R

/** The "new folder" card at the head of a folder list. */
@Composable
fun ClickableCard(onClick: () -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to a plain Modifier. Width and padding are appended after the
    // caller's modifier. Passing onClick to the card makes the whole card one tap target.
    ElevatedCard(onClick, (modifier ?: Modifier).fillMaxWidth().padding(16.dp, 8.dp)) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has no content description because the text next to it carries the meaning.
            Icon(Icons.Filled.CreateNewFolder, null, Modifier.size(40.dp))
            Spacer(Modifier.size(16.dp))
            Text(stringResource(R.string.new_folder), style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** One folder: its icon in the folder's colour, its name and how many codes it holds. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ItemCard(folder: FolderEntity, codeCount: Int, onClick: () -> Unit, onLongPress: () -> Unit = {}) {
    // This card gets no onClick of its own, so the only clicks it handles come from the row inside
    // it.
    ElevatedCard(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        // combinedClickable comes before the padding, so the padded area also takes taps and long
        // presses. onLongPress does nothing by default.
        Row(
            Modifier.combinedClickable(onClick = onClick, onLongClick = onLongPress).fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The stored colour value is turned into the folder icon's tint.
            Icon(Icons.Filled.Folder, null, Modifier.size(40.dp), tint = Color(folder.color))
            Spacer(Modifier.size(16.dp))
            // weight(1f) gives the text column all the width left after the icon. Together with
            // maxLines = 1, long names are cut to one line.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                Text(folder.name, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                // The count is filled into the folder_code_count string resource.
                Text(stringResource(R.string.folder_code_count, codeCount), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/** An error text with a button that tries again. */
@Composable
fun ErrorMessage(message: String, onRetry: () -> Unit) {
    // The message and the button are centred horizontally in a full-width column.
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.error)
        // onRetry is called directly, so retrying means whatever the caller does again.
        TextButton(onRetry) { Text(stringResource(R.string.retry)) }
    }
}
