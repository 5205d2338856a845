package folder

import Q0.U2_2
import Q0.p6_2
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colorpicker.ItemCard
import app.entity.FolderEntity
import app.folder.viewmodel.AddToFolderViewModel
import app.folder.viewmodel.AddToFolderViewState

class FolderItemContent2(
    val folderItems: List<FolderEntity>,
    val selectionState: MutableState<AddToFolderViewState>,
    val scope: Sa.c_2,
    val viewModel: AddToFolderViewModel,
    val rowIndex: Int,
    val columnIndex: Int,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val dialogState: MutableState<Boolean>,
    val nameState: MutableState<String>,
    val pathState: MutableState<String>,
    val flagState: MutableState<Boolean>,
    val snackbarState: p6_2
) : (z0.e_2, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: z0.e_2, index: Int, composer: Composer, changed: Int) {
        // Assumes index is within folderItems, which holds while the lazy list's item count is
        // this list's size.
        val item = folderItems[index]
        val isSelected = item.id in selectionState.value.selectedFolderIds
        Box(
            modifier = Modifier.fillMaxWidth(1.0f),
            contentAlignment = Alignment.TopStart,
            content = {
                val codeCount = (selectionState.value.folderCodeCounts[item.id] ?: 0).toInt()
                val onClick = remember(
                    scope, isSelected, viewModel, rowIndex, columnIndex, item,
                    activity, lifecycleOwner, dialogState, nameState, pathState, flagState
                ) {
                    FolderItemClickHandler(
                        scope, isSelected, viewModel, rowIndex, columnIndex, item, snackbarState,
                        activity, lifecycleOwner, dialogState, nameState, pathState, flagState
                    )
                }
                ItemCard(
                    item = item,
                    codeCount = codeCount,
                    onClick = onClick
                )
                if (isSelected) {
                    // The selection marker is drawn on top of the card, at the right edge with 16
                    // dp of end padding.
                    U2_2.b(O0.j_2.a(), null, Modifier.align(Alignment.CenterEnd).padding(end = 16.dp))
                }
            }
        )
    }
}
