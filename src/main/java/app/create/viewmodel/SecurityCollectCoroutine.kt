/*
 * Feeds the view model's code flow into DispatchCollector until cancelled or the flow ends.
 */
package app.create.viewmodel

class SecurityCollectCoroutine(
    private val viewModel: CreateSecurityViewModel
) {
    suspend fun start() {
        viewModel.codeStore.dao.getCodeById(viewModel.codeId).collect(
            DispatchCollector(viewModel)
        )
    }
}
