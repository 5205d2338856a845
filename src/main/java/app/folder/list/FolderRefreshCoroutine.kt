/*
 * Deletes a folder from the local store by id, then reloads the folders of tabIndex in the view
 * model's coroutine scope.
 */
package app.folder.list

import androidx.lifecycle.viewModelScope
import app.entity.FolderEntity
import app.folder.viewmodel.FolderListViewModel
import app.scanner.AppContainer
import kotlinx.coroutines.launch

suspend fun FolderRefreshCoroutine(folder: FolderEntity, viewModel: FolderListViewModel, tabIndex: Int) {
    AppContainer.lazyLocalStore.value.delete(folder.id)
    viewModel.viewModelScope.launch {
        viewModel.loadFoldersByType(tabIndex)
    }
}
