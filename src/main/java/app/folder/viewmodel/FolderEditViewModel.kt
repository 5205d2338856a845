/*
 * Holds the folder being edited in one state flow. An extension function in the same package fills
 * it through the internal folderStore and mutableState, and the screen reads it through state.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import app.entity.FolderEntity
import app.scanner.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FolderEditViewModel: ViewModel() {
    internal val folderStore = AppContainer.lazyLocalStore.value
    private val codeFolderRelationStore = AppContainer.provideRepository()
    internal val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()

    data class ViewState(val folder: FolderEntity? = null)
}
