/*
 * Calls SearchUi.searchHeader with the five captured values and flags or 1. AnimatedSearchBar
 * instead reshuffles its flag bits before the same call.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SearchFieldContent(
    private val modifier: Modifier,
    private val query: String,
    private val hint: String,
    private val label: String,
    private val placeholder: String,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composed: Composer,
        changed: Int,
    ) {
        SearchUi.searchHeader(
            modifier,
            query,
            hint,
            label,
            placeholder,
            composed,
            flags or 1,
        )
    }
}
