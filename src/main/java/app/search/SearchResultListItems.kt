/*
 * Called per index with a composer and change flags. It reads the ComponentItem at that index from
 * the ArrayList and calls skipToGroupEnd when the flag checks allow a skip.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.components.ComponentItem
import d3.N_2
import z0.e_2

internal class SearchResultListItems(
    private val items: ArrayList<ComponentItem>,
    private val state: MutableState<*>,
    navigator: N_2,
) : Function4<e_2, Int, Composer, Int, Unit> {
    override fun invoke(
        items: e_2,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // When the caller left the bits of a group at 0, they are filled from the composer: 4 or 2
        // for the e_2 argument, and 32 or 16 for index.
        var i =
            flags or
                if ((flags and 14) == 0) {
                    (if (composer.changed(items)) 4 else 2) or flags
                } else {
                    flags
                }

        i =
            i or
                if ((flags and 112) == 0) {
                    if (composer.changed(index)) 32 else 16
                } else {
                    0
                }

        // With caller flags 128 and both inputs unchanged, i equals 146, which matches under mask
        // 731 and lets a skipping composer skip.
        if ((i and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The this. prefix reaches the ArrayList because the parameter named items shadows it.
            // An index past the end throws.
            val item = this.items[index]

            if ((((i and 14) or if (composer.changed(item)) 32 else 16) and 721) != 144 ||
                !composer.skipping
            ) {
                item.javaClass
                ComponentListUi.sectionTitle(
                    null,
                    composer,
                    0,
                )
                throw NullPointerException()
            }
            // Reached when the item-level check equals 144 and the composer is skipping.
            composer.skipToGroupEnd()
        }
    }
}
