/*
 * Collects the code with codeId from the DAO and replaces the result view model's uiState on each
 * emission.
 */
package app.create.viewmodel

import app.entity.CodeCreatedEntity
import kotlinx.coroutines.flow.FlowCollector

class ResultLoadCoroutine(
    val viewModel: CreateResultViewModel,
    val codeId: Int
    ) {
    private class ResultCollector(val viewModel: CreateResultViewModel) :
        FlowCollector<CodeCreatedEntity?> {
        override suspend fun emit(code: CodeCreatedEntity?) {
            // A null becomes a default CodeCreatedEntity, so code is never null after the first
            // emission.
            viewModel.uiState.value = CreateResultUiState(code ?: CodeCreatedEntity())
        }
    }
    suspend fun start() {
        val codeFlow = viewModel.codeStore.dao.getCodeById(codeId);
        codeFlow.collect(ResultCollector(viewModel))
    }
}
