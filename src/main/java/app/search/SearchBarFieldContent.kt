/*
 * Function2 content that calls SearchUi.searchBar with the captured state, label and modifier. It
 * passes the captured flags with bit 0 set, not the changed value it receives.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.components.SearchState

internal class SearchBarFieldContent(
    private val state: MutableState<SearchState>,
    private val label: String,
    private val modifier: Modifier,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composed: Composer,
        changed: Int,
    ) {
        SearchUi.searchBar(
            state,
            label,
            modifier,
            composed,
            flags or 1,
        )
    }
}
