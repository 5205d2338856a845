/*
 * Called once per index with a composer and change flags. It reads the ComponentItem at that index
 * and skips when the inputs are reported unchanged. Otherwise it emits a section title and the
 * item through ComponentListUi, with a SelectResultAction bound to the shared state and navigator.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.components.ComponentItem
import app.components.SearchState
import d3.N_2
import z0.e_2

internal class SearchResultItems(
    private val items: List<ComponentItem>,
    private val itemList: List<*>,
    private val state: MutableState<SearchState>,
    private val navigator: N_2,
) : Function4<e_2, Int, Composer, Int, Unit> {
    override fun invoke(
        items: e_2,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Bits 1–3 describe the e_2 argument and bits 4–6 describe the index. When the caller left
        // a group at 0, the composer is asked, and 4 or 2 (then 32 or 16) records changed or
        // unchanged.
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
        // Mask 731 covers three argument groups. With caller flags 128 and both inputs unchanged,
        // i is 128|2|16 = 146, so a skipping composer skips. With flags 0, i is only 18 and the
        // body runs.
        if ((i and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The this. prefix is needed because the e_2 parameter shadows the property name. An
            // index past the list's end throws.
            val item = this.items[index]
            val itemFlags = (i and 14) or if (composer.changed(item)) 32 else 16
            if ((itemFlags and 721) == 144 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                item.javaClass
                // The title text depends only on whether itemList has exactly one element.
                ComponentListUi.sectionTitle(
                    if (itemList.size == 1) {
                        "null [Default Style]"
                    } else {
                        "null "
                    },
                    composer,
                    0,
                )
                // (itemFlags shr 3) and 14 turns 16 (item unchanged) into 2 and 32 (changed) into
                // 4. Bits copied from i shift down to at most bit 0, which the mask clears.
                ComponentListUi.componentItem(
                    item,
                    SelectResultAction(state, navigator, item),
                    composer,
                    (itemFlags shr 3) and 14,
                    0,
                )
            }
        }
    }
}
