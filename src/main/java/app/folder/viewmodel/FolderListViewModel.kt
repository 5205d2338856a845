/*
 * Watches the folders of one type in the folder store and publishes them, together with a code
 * count per folder, through one StateFlow. Each emission from the store publishes the new folder
 * list first. It then queries the relation store once per folder and publishes the counts map
 * afterwards, so for a short time the UI can show new folders with the previous counts. Call
 * loadFoldersByType to start watching; calling it again replaces the earlier watch.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.FolderEntity
import app.scanner.AppContainer
import app.store.CodeFolderRelationStore
import app.store.FolderStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each call to loadFoldersByType cancels the earlier collector and starts another in
 * viewModelScope; the latest collector runs until the ViewModel is cleared.
 */
class FolderListViewModel : ViewModel() {
    private val folderStore: FolderStore = AppContainer.lazyLocalStore.value
    private val codeFolderRelationStore: CodeFolderRelationStore = AppContainer.provideRepository()

    data class ViewState(
        val folders: List<FolderEntity> = emptyList(),
        val folderCodeCounts: Map<Int, Int> = emptyMap()
    )

    private val _state = MutableStateFlow(ViewState())
    val state: StateFlow<ViewState> = _state.asStateFlow()

    private var loadJob: Job? = null

    fun loadFoldersByType(folderType: Int) {
        // The earlier collector is cancelled first so only one collector writes to _state; without
        // this, emissions for the old folder type could overwrite the list for the new type.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            folderStore.observeFolders(folderType).collect { folders ->
                _state.update { it.copy(folders = folders) }
                // Count the codes of each folder before publishing the counts
                val folderCodeCounts = mutableMapOf<Int, Int>()
                // An empty folder list gives an empty counts map; if a folder id appears twice,
                // the later count overwrites the earlier one.
                folders.forEach { item ->
                    val count = codeFolderRelationStore.getCodeCountByFolder(item.id)
                    folderCodeCounts[item.id] = count
                }
                _state.update { current ->
                    current.copy(folderCodeCounts = folderCodeCounts)
                }
            }
        }
    }
}
