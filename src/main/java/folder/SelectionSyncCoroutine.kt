/*
 * Filters items down to the checked entries of the tab's model type, passes them as an ArrayList
 * to deleteList, then sets isLoading to false.
 */
package folder

import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.CreateHistoryViewModel
import app.folder.viewmodel.ScanHistoryModel
import app.folder.viewmodel.ScanHistoryViewModel

/** Hands the checked entries of the selected tab to its view model, then clears the flag. */
suspend fun SelectionSyncCoroutine(
    selectionMode: Int,
    items: List<Any>,
    viewModel: androidx.lifecycle.ViewModel,
    isLoading: androidx.compose.runtime.MutableState<Boolean>
) {
    // Only 0 selects create history; any other value selects scan history.
    if (selectionMode == 0) {
        val selected = items.filterIsInstance<CreateHistoryModel>().filter { it.checked }
        (viewModel as CreateHistoryViewModel).deleteList(ArrayList(selected))
    } else {
        val selected = items.filterIsInstance<ScanHistoryModel>().filter { it.checked }
        (viewModel as ScanHistoryViewModel).deleteList(ArrayList(selected))
    }
    // Reached only if deleteList returns normally.
    isLoading.value = false
}
