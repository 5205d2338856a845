/*
 * Screen model for adding a code to folders. It takes its folder and relation stores from
 * AppContainer at construction and holds one MutableStateFlow that the top-level coroutines in
 * this package read and update. loadFolders launches its work itself, while addToFolder and
 * getSelectedFolderIds must be called from a coroutine.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.FolderEntity
import app.scanner.AppContainer
import app.store.CodeFolderRelationStore
import app.store.FolderStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AddToFolderViewModel : ViewModel() {

    val folderStore: FolderStore
    val codeFolderRelationStore: CodeFolderRelationStore
    val _state = MutableStateFlow(AddToFolderViewState(isLoading = true))
    /**
     * uiState is the same mutable flow, not a read-only view, so collectors could also write to
     * it.
     */
    val uiState = _state

    init {
        folderStore = AppContainer.lazyLocalStore.value
        codeFolderRelationStore = AppContainer.provideRepository()
    }

    // Loads in viewModelScope, so a retry from a click needs no scope of its own.
    fun loadFolders(codeType: Int, codeId: Int) {
        viewModelScope.launch { LoadFoldersCoroutine(this@AddToFolderViewModel, codeType, codeId) }
    }

    suspend fun addToFolder(folder: FolderEntity, codeId: Int, codeType: Int) =
        AddCodeToFolderCoroutine(this, codeId, codeType, folder.id)

    suspend fun getSelectedFolderIds(codeId: Int, codeType: Int): Set<Int> {
        val folders =
            codeFolderRelationStore.getCodes(
                codeId,
                codeType
            ).first() ?: emptyList()
        // Several relations to one folder collapse to a single folder id.
        val set = folders.map { it.folderId }.toSet()
        return set
    }
}
