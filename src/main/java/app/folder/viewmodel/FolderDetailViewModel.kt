package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import app.entity.CodeCreatedEntity
import app.entity.CodeScannedEntity
import app.entity.FolderEntity
import app.scanner.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FolderDetailViewModel: ViewModel() {
    internal val folderStore = AppContainer.lazyLocalStore.value
    internal val relationStore = AppContainer.provideRepository()
    internal val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()
    /**
     * Checked flags come only from the current state, so these return empty until the list is
     * loaded.
     */
    fun getCheckedCreatedCodeIds(): List<Int> {
        return mutableState.value.createdCodes.filter { it.checked }.map { it.entity.id }
    }

    fun getCheckedScannedCodeIds(): List<Int> {
        return mutableState.value.scannedCodes.filter { it.checked }.map { it.entity.id }
    }

    suspend fun removeCodesFromFolder(ids: java.util.ArrayList<Int>, targetFolderId: Int) {
        // Does nothing while no folder is loaded, since the source folder id is needed for each
        // move.
        val folderId = state.value.folder?.id ?: return
        // Each id is moved separately from the loaded folder to targetFolderId.
        for(id in ids){
            relationStore.dao.moveCodeToFolder(folderId, id, targetFolderId)
        }
    }

    data class ViewState(
        val folder: FolderEntity? = null,
        val createdCodes: List<CreatedCodeModel> = emptyList(),
        val scannedCodes: List<ScannedCodeModel> = emptyList()
    )
    /**
     * Pairs a code with its row selection flag; the loader always starts it at false.
     */
    data class ScannedCodeModel(val entity: CodeScannedEntity, val checked: Boolean)
    data class CreatedCodeModel(val entity: CodeCreatedEntity, val checked: Boolean)
}
