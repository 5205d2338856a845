/*
 * Returns copyState's copy of the receiver SearchState, passing false and 11.
 */
package app.search

import app.components.SearchState

internal val ClosedStateUpdater: SearchState.() -> SearchState =
    { SearchState.copyState(this, null, false, null, 11) }
