/*
 * Copies each emitted code into the security view model's state. A null passes through unchanged,
 * whereas ResultCollector substitutes an empty entity.
 */
package app.create.viewmodel

import app.entity.CodeCreatedEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DispatchCollector(private val viewModel: CreateSecurityViewModel): FlowCollector<CodeCreatedEntity?> {
    override suspend fun emit(code: CodeCreatedEntity?) {
        viewModel.mutableUiState.update {
            it.copy(code = code)
        }
    }
}
