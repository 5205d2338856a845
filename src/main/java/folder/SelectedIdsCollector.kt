/*
 * Removes the checked codes of one list from the folder, then leaves selection mode. uiState.value
 * is read when invoke runs, so the checks used are the ones current at that moment, not at launch.
 */
package folder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.folder.viewmodel.FolderDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The folder detail's delete confirm, as SurveyCoroutineStarter launches it: the checked codes of
 * the folder's type (mode 0 created, else scanned) are taken from the screen's state and removed
 * from the folder, then selection mode ends.
 */
class SelectedIdsCollector(
    val mode: Int,
    val viewModel: FolderDetailViewModel,
    val uiState: State<FolderDetailViewModel.ViewState>,
    val selectionMode: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            // Mode 0 sends created ids with type 0, and any other mode sends scanned ids with type
            // 1. For example, checked created codes with ids 3 and 7 give
            // removeCodesFromFolder([3, 7], 0); if nothing is checked, an empty list is still
            // sent.
            viewModel.removeCodesFromFolder(uiState.value.createdCodes.filter { it.checked }.map { it.entity.id }, 0)
        } else {
            viewModel.removeCodesFromFolder(uiState.value.scannedCodes.filter { it.checked }.map { it.entity.id }, 1)
        }
        // Reached only after the removal returns; if it throws, selection mode stays on.
        selectionMode.value = false
    }
}
