/*
 * Draws one cell of a folder picker: the folder card with its code count, plus a check mark when
 * the folder is among the selected ids. The click handler is built from the scope, view model,
 * grid position, folder and the dialog, name, path and flag states. It is remembered, so it
 * survives recomposition until one of its keys changes. Both the selection and the counts come
 * from selectionState.value, read during composition.
 */
package folder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorpicker.ItemCard
import app.entity.FolderEntity
import app.folder.viewmodel.AddToFolderViewModel
import app.folder.viewmodel.AddToFolderViewState

class FolderItemContent2(
    val folderItems: List<FolderEntity>,
    val selectionState: State<AddToFolderViewState>,
    val scope: kotlinx.coroutines.CoroutineScope,
    val viewModel: AddToFolderViewModel,
    val rowIndex: Int,
    val columnIndex: Int,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.Lifecycle,
    val dialogState: MutableState<Boolean>,
    val nameState: MutableState<Boolean>,
    val pathState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>,
    val snackbarState: SnackbarHostState
) {
    @Composable
    fun Content(index: Int) {
        // index must be within folderItems, or the lookup throws.
        val item = folderItems[index]
        // Because this reads selectionState.value during composition, a change to the selected ids
        // recomposes the cell and updates the check mark.
        val isSelected = item.id in selectionState.value.selectedFolderIds
        // The card fills the width inside the box. A folder with no entry in folderCodeCounts
        // shows a count of 0.
        Box(
            modifier = Modifier.fillMaxWidth(1.0f),
            contentAlignment = Alignment.TopStart,
            content = {
                val codeCount = (selectionState.value.folderCodeCounts[item.id] ?: 0).toInt()
                val onClick = remember(
                    scope, isSelected, viewModel, rowIndex, columnIndex, item,
                    activity, lifecycleOwner, dialogState, nameState, pathState, flagState
                ) {
                    // isSelected is one of the remember keys, so toggling selection builds a new
                    // handler that holds the new value.
                    FolderItemClickHandler(
                        scope, isSelected, viewModel, rowIndex, columnIndex, item, snackbarState,
                        activity, lifecycleOwner, dialogState, nameState, pathState, flagState
                    )
                }
                ItemCard(
                    folder = item,
                    codeCount = codeCount,
                    onClick = onClick
                )
                if (isSelected) {
                    // The check mark is drawn after the card in the same Box, so it sits on top of
                    // the card at the right edge, 16 dp in from the end.
                    Icon(Icons.Filled.Check, null, Modifier.align(Alignment.CenterEnd).padding(end = 16.dp))
                }
            }
        )
    }
}
