/*
 * Removes a code's link to a folder from the relation store, then deselects the folder and lowers
 * its count by one.
 */
package app.folder.viewmodel

import kotlinx.coroutines.flow.update

suspend fun RemoveCodeFromFolderCoroutine(
    viewModel: AddToFolderViewModel,
    codeId: Int,
    codeType: Int,
    folderId: Int
) {
    val _state = viewModel._state
    try {
        viewModel.codeFolderRelationStore.remove(
            folderId = folderId,
            codeId = codeId,
            codeType = codeType
        )

        _state.update { state ->
            val newSelected = state.selectedFolderIds.toMutableSet().apply { remove(folderId) }
            val newCounts = state.folderCodeCounts.toMutableMap().apply {
                // A missing count defaults to 1, so it becomes 0; for example, 3 becomes 2 and an
                // absent count becomes 0.
                this[folderId] = (this[folderId] ?: 1) - 1
            }
            state.copy(
                selectedFolderIds = newSelected,
                folderCodeCounts = newCounts
            )
        }
    } catch (e: Exception) {
        // On failure only the error message changes, and selection and counts stay as they were.
        _state.update { it.copy(error = e.message) }
    }
}
