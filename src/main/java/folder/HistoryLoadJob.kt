/*
 * Asks the folder list view model to load the folders whose type matches the given tab, launched
 * in the view model's own scope.
 */
package folder

import androidx.lifecycle.viewModelScope
import app.folder.viewmodel.FolderListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryLoadJob(
    private val viewModel: FolderListViewModel,
    private val tab: Int,
) {
    suspend fun load(scope: CoroutineScope) {
        viewModel.viewModelScope.launch {
            viewModel.loadFoldersByType(tab)
        }
    }
}
