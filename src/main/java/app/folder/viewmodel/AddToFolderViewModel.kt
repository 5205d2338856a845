package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import app.scanner.AppContainer
import app.store.CodeFolderRelationStore
import app.store.FolderStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class AddToFolderViewModel : ViewModel() {

    val folderStore: FolderStore
    val codeFolderRelationStore: CodeFolderRelationStore
    /**
     * Starts in loading state so the screen shows progress before the first load finishes.
     */
    val _state = MutableStateFlow(AddToFolderViewState(isLoading = true))
    /**
     * Exposes the same mutable flow, so readers could also write to it.
     */
    val uiState = _state

    init {
        folderStore = AppContainer.lazyLocalStore.value
        codeFolderRelationStore = AppContainer.provideRepository()
    }

    suspend fun getSelectedFolderIds(codeId: Int, codeType: Int): Set<Int> {
        // Only the first emission is taken; later changes to the relations are not followed.
        val folders =
            codeFolderRelationStore.getCodes(
                codeId,
                codeType
            ).first() ?: emptyList()
        val set = folders.map { it.folderId }.toSet()
        return set
    }
}
