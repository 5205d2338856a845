/*
 * Combines the stream of scanned items with the list of selected ids into ScanHistoryState rows,
 * which it publishes through _resultItem. toggleSelection adds an id to the selection or removes
 * it, and that change reruns the combine so the rows are marked again. deleteList removes the
 * folder relations of each chosen item and then deletes the items.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scanner.AppContainer
import app.store.CodeFolderRelationStore
import app.store.CodeScannedStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ScanHistoryViewModel : ViewModel() {
    private val codeScannedStore: CodeScannedStore = AppContainer.lazyConfig.value
    private val codeFolderRelationStore: CodeFolderRelationStore = AppContainer.provideRepository()

    /**
     * Appending with plus can store an id twice if it is checked twice, and minus removes only the
     * first match, so the id stays selected until it is unchecked twice.
     */
    val _selectedIds = MutableStateFlow<List<Int>>(emptyList())
    private val selectedIds: StateFlow<List<Int>> = _selectedIds.asStateFlow()

    val _resultItem = MutableStateFlow(ScanHistoryState())

    init {
        // combine waits until both flows have emitted; because the selection starts as an empty
        // list, rows appear as soon as the store emits.
        viewModelScope.launch {
            // Mark each scanned item as checked when its id is selected
            combine(selectedIds, codeScannedStore.observeItems()) { selectedIds, scanList ->
                val items = scanList.map { item ->
                    ScanHistoryModel(item, selectedIds.contains(item.id))
                }
                ScanHistoryState(items)
            }.collect {
                _resultItem.value = it
            }
        }
    }

    suspend fun deleteList(click: ArrayList<ScanHistoryModel>) {
        val ids = click.map { it.entity.id }
        ids.forEach {
            // Relations are removed one id at a time before the items are deleted together in one
            // call.
            codeFolderRelationStore.removeRelationById(it, 1)
        }
        codeScannedStore.deleteItems(ids)
    }

    fun toggleSelection(isChecked: Boolean, model: ScanHistoryModel) {
        val id = model.entity.id
        if (isChecked) {
            _selectedIds.value = _selectedIds.value + id
        } else {
            _selectedIds.value = _selectedIds.value - id
        }
    }
}
