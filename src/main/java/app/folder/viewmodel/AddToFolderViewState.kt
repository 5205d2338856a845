/*
 * Screen state for adding a code to folders, with counts and selections keyed by folder id.
 */
package app.folder.viewmodel

import app.entity.FolderEntity

data class AddToFolderViewState(
    val folders: List<FolderEntity> = emptyList(),
    val folderCodeCounts: Map<Int, Int> = emptyMap(),
    val selectedFolderIds: Set<Int> = emptySet(),
    val isLoading: Boolean = false,
    val error: String? = null
)
