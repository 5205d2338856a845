/*
 * Function2 that forwards the ten captured values to SearchUi.searchScreen.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SearchScreenContent(
    private val enabled: Boolean,
    private val query: String,
    private val hint: String,
    private val label: String,
    private val placeholder: String,
    private val trailing: String,
    private val minResult: Function1<String, Unit>,
    private val modifier: Modifier,
    private val container: Function0<Unit>,
    private val onSearch: Function0<Unit>,
    flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composed: Composer,
        changed: Int,
    ) {
        // The flag word is the constant 12582913 every time, so neither the changed argument nor
        // the constructor's flags reach searchScreen.
        SearchUi.searchScreen(
            enabled,
            query,
            hint,
            label,
            placeholder,
            trailing,
            minResult,
            modifier,
            container,
            onSearch,
            composed,
            12582913,
        )
    }
}
