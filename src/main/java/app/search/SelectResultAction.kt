/*
 * Action built per result item. It first rewrites the shared SearchState through
 * SearchStates.update with SearchStateResetUpdater, then calls SearchUi.navigate to
 * COMPONENT_DETAIL with the navigator.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.components.ComponentItem
import app.components.Destination
import app.components.SearchState
import app.components.SearchStates
import d3.N_2

internal class SelectResultAction(
    private val state: MutableState<SearchState>,
    private val navigator: N_2,
    private val item: ComponentItem,
) : Function0<Unit> {
    override fun invoke() {
        SearchStates.update(SearchStateResetUpdater, state)
        SearchUi.navigate(
            navigator,
            Destination.COMPONENT_DETAIL,
        )
    }
}
