/*
 * Keeps every created code paired with a checked flag and publishes the result in state. The init
 * block combines the checked-id flow with the store's code flow, so a change to either one
 * rebuilds the whole list. setCodeChecked only edits the id list, and the combine then applies the
 * change to state. deleteList calls deleteByCode once per id, then deletes all the codes in one
 * batch call.
 */
package app.folder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class CreateHistoryViewModel : ViewModel() {
    private val createdCodeStore = AppContainer.lazyRepository.value
    private val relationStore = AppContainer.provideRepository()
    val mutableCodes = MutableStateFlow<List<Int>>(emptyList())
    val createdCodes = mutableCodes.asStateFlow()
    val state = MutableStateFlow<CreateHistoryState>(CreateHistoryState())
    init {
        viewModelScope.launch {
            // combine waits until both flows have emitted once. The id flow starts at an empty
            // list, so the store's first emission fills state with every row unchecked.
            createdCodes.combine(createdCodeStore.dao.getAllCodes()){
                codes, all -> createHistoryState(codes, all)
            }.collect {
                state.value = it
            }
        }
    }

    private fun createHistoryState(
        selectedIds: List<Int>,
        all: List<CodeCreatedEntity>
    ): CreateHistoryState {
        return CreateHistoryState(all.map {
            // The row's flag is true when its id occurs anywhere in selectedIds, including ids
            // added twice.
            CreateHistoryModel(it, selectedIds.contains(it.id))
        })
    }

    suspend fun deleteList(list: java.util.ArrayList<CreateHistoryModel>) {
        val ids = list.map { it.entity.id }
        for(id in ids){
            relationStore.dao.deleteByCode(id, 0)
        }
        createdCodeStore.dao.deleteCodes(ids)
    }

    fun setCodeChecked(checked: Boolean, model: CreateHistoryModel) {
        val id = model.entity.id
        if(checked){
            // plus allows duplicates; minus removes only the first occurrence, so a doubly added id
            // stays checked after one uncheck.
            mutableCodes.value = mutableCodes.value.plus(id)
        }
        else{
            mutableCodes.value = mutableCodes.value.minus(id)
        }
    }
}
