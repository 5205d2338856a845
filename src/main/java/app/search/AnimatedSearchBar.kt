/*
 * Content lambda with an E_2 receiver that forwards its five captured strings and modifier to
 * SearchUi.searchHeader, with the flag word rebuilt from the captured flags.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import r0.E_2

internal class AnimatedSearchBar(
    private val modifier: Modifier,
    private val query: String,
    private val hint: String,
    private val label: String,
    private val placeholder: String,
    private val flags: Int,
) : Function3<E_2, Composer, Int, Unit> {
    override fun invoke(
        AnimatedVisibility: E_2,
        composed: Composer,
        changed: Int,
    ) {
        val shifted = flags shl 3
        // Bits 22–24 of flags move to 1–3, bits 13–15 move to 4–6, and bits 4–12 move up three
        // places. For example, flags 16 becomes 128.
        SearchUi.searchHeader(
            modifier,
            query,
            hint,
            label,
            placeholder,
            composed,
            ((flags shr 21) and 14) or ((flags shr 9) and 112) or (shifted and 896) or (shifted and 7168) or
                (shifted and 57344),
        )
    }
}
