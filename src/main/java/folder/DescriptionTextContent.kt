/*
 * Shows the loaded folder's name on one line, ellipsized when it is too long, or empty text while
 * the view state holds no folder.
 */
package folder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.style.TextOverflow
import app.folder.viewmodel.FolderDetailViewModel

@Composable
fun DescriptionTextContent(
    state: MutableState<FolderDetailViewModel.ViewState>,
) {
    val text = state.value.folder?.name ?: ""
    Text(text = text, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
