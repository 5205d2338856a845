/*
 * Renders one entry of the created-codes list: it takes the item at index, wraps it, the four
 * flags and the selection callback into a remembered ItemSelectAction, and hands both to
 * ResultItem.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.entity.CodeCreatedEntity

@Composable
internal fun CreateItemListContent(
    index: Int,
    items: List<CodeCreatedEntity>,
    activity: Activity,
    lifecycleOwner: Lifecycle,
    stateOne: MutableState<Boolean>,
    stateTwo: MutableState<Boolean>,
    stateThree: MutableState<Boolean>,
    stateFour: MutableState<Boolean>,
    onItemAction: (Int?) -> Unit
) {
            // index must lie within items' bounds, or this lookup throws.
            val item = items[index]
            val action = remember(activity, lifecycleOwner, stateOne, stateTwo, stateThree, stateFour, onItemAction, item) {
                ItemSelectAction(onItemAction, item, activity, lifecycleOwner, stateOne, stateTwo, stateThree, stateFour)
            }
            ResultItem(item, action)
}
