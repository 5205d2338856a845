/*
 * Runs ResultLoadCoroutine in viewModelScope, which rewrites uiState each time the stored code
 * emits.
 */
package app.create.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.store.CodeCreatedStore
import app.scanner.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads a created code by id and exposes it as UI state.
 */
class CreateResultViewModel (
    codeId: Int = 0
) : ViewModel() {
    val codeStore = (AppContainer.lazyRepository.value as CodeCreatedStore)

    val uiState = MutableStateFlow(CreateResultUiState())

    init {
        // An id of zero or less, including the default, skips loading, so code stays null.
        if (codeId > 0) {
            viewModelScope.launch {
                ResultLoadCoroutine(this@CreateResultViewModel, codeId).start()
            }
        }
    }
}
