/*
 * Content lambda with an E_2 receiver that passes the captured text and three callbacks to
 * SearchUi.searchInput, with a flag word rebuilt from flags.
 */
package app.search

import androidx.compose.runtime.Composer
import r0.E_2

internal class AnimatedSearchContent(
    private val text: String,
    private val minResult: (String) -> Unit,
    private val container: () -> Unit,
    private val onSearch: () -> Unit,
    private val flags: Int,
) : Function3<E_2, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: E_2,
        composed: Composer,
        changed: Int,
    ) {
        val shifted = flags shr 18
        // Bits 16–21 move to 1–6 and bits 25–30 move to 7–12. For example, flags 65536 becomes 2.
        SearchUi.searchInput(
            text,
            minResult,
            container,
            onSearch,
            composed,
            ((flags shr 15) and 126) or (shifted and 896) or (shifted and 7168),
        )
    }
}
