/*
 * Keeps the edit state's folder in step with the store; collect suspends for as long as the flow
 * runs.
 */
package app.folder.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun FolderEditViewModel.loadFolderCoroutine(folderId: Int) {
    folderStore.dao.getFolderById(folderId).collect { folder ->
        mutableState.update { it.copy(folder = folder) }
    }
}
