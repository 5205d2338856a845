/*
 * Links a code to a folder by appending a new relation record, then marks the folder selected and
 * raises its count by one.
 */
package app.folder.viewmodel

import app.entity.CodeFolderRelationEntity
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.update

suspend fun AddCodeToFolderCoroutine(
    viewModel: AddToFolderViewModel,
    codeId: Int,
    codeType: Int,
    folderId: Int
) {
    val _state = viewModel._state
    try {
        val relation = CodeFolderRelationEntity(
            id = 0,
            folderId = folderId,
            codeId = codeId,
            codeType = codeType,
            createdAt = OffsetDateTime.now()
        )
        viewModel.codeFolderRelationStore.append(relation)

        // State changes only after append returns, so a failed write leaves selection and counts
        // as they were.
        _state.update { state ->
            val newSelected = state.selectedFolderIds.toMutableSet().apply { add(folderId) }
            val newCounts = state.folderCodeCounts.toMutableMap().apply {
                // A folder with no count yet starts from 0, so its first add yields 1.
                this[folderId] = (this[folderId] ?: 0) + 1
            }
            state.copy(
                selectedFolderIds = newSelected,
                folderCodeCounts = newCounts
            )
        }
    } catch (e: Exception) {
        // Any exception is caught, and only its message is stored, so the selection stays
        // unchanged.
        _state.update { it.copy(error = e.message) }
    }
}
