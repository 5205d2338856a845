/*
 * Streams the code with codeId into mutableUiState through SecurityCollectCoroutine and saves
 * edits through update.
 */
package app.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.CodeCreatedStore
import app.entity.CodeCreatedEntity
import app.scanner.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CreateSecurityViewModel(
    val codeId: Int
) : ViewModel() {
    val codeStore = (AppContainer.lazyRepository.value as CodeCreatedStore)

    val mutableUiState = MutableStateFlow(CreateSecurityUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Unlike CreateResultViewModel, collection starts for any codeId, including zero or less.
     */
    init {
        viewModelScope.launch {
            SecurityCollectCoroutine(this@CreateSecurityViewModel).start()
        }
    }

    /**
     * Writes to the DAO first, then puts the same entity into state straight away rather than
     * waiting for the flow.
     */
    suspend fun update(code: CodeCreatedEntity) {
        codeStore.dao.updateCode(code)
        mutableUiState.update {
            it.copy(code = code)
        }
    }

}
