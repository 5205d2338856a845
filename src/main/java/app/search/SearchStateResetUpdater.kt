/*
 * Returns copyState's copy of the receiver, passing false and 33. SelectResultAction applies it.
 */
package app.search

import app.components.SearchState

internal val SearchStateResetUpdater: SearchState.() -> SearchState =
    { SearchState.copyState(this, null, false, null, 33) }
