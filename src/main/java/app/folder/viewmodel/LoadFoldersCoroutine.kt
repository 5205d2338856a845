/*
 * Fills the view model's state for one code. It marks loading, reads the first folder list for the
 * code type, asks for each folder's code count, fetches the folders already holding this code,
 * then publishes all of it in one update.
 */
package app.folder.viewmodel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun LoadFoldersCoroutine(outerViewModel: AddToFolderViewModel, codeType: Int, codeId: Int) {
    val _state = outerViewModel._state
    try {
        _state.update { it.copy(isLoading = true, error = null) }
        val folders = outerViewModel.folderStore.observeFolders(codeType).first() ?: emptyList()

        // Counts are fetched one folder at a time; if any call throws, the catch below ends
        // loading and stores the error.
        val folderCounts = folders.associate { folder ->
            folder.id to outerViewModel.codeFolderRelationStore.getCodeCountByFolder(folder.id)
        }

        val selectedIds = outerViewModel.getSelectedFolderIds(codeId, codeType)
        _state.update {
            it.copy(
                folders = folders,
                folderCodeCounts = folderCounts,
                selectedFolderIds = selectedIds,
                isLoading = false
            )
        }
    } catch (e: Exception) {
        _state.update { it.copy(isLoading = false, error = e.message) }
    }
}
