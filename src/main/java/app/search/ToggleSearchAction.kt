/*
 * Action bound to one SearchState holder and navigator. It branches on whether the current state
 * is active.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.components.Destination
import app.components.SearchState
import app.components.SearchStates
import d3.N_2

internal class ToggleSearchAction(
    val state: MutableState<SearchState>,
    val navigator: N_2,
) : Function0<Unit> {
    override fun invoke() {
        // Active state goes to SearchStates.closeSearch. Otherwise ClosedStateUpdater is applied
        // first, so the state is rewritten before navigating to COMPONENTS_IN_A_GROUP.
        if (state.value.active) {
            SearchStates.closeSearch(state)
        } else {
            SearchStates.update(
                ClosedStateUpdater,
                state,
            )
            SearchUi.navigate(
                navigator,
                Destination.COMPONENTS_IN_A_GROUP,
            )
        }
    }
}
