/*
 * A click action that, on each run, wraps the callback and item in an ItemClickAction and passes
 * it, with the four flags, the activity and the lifecycle, to runWithActivity.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.entity.CodeCreatedEntity

internal class ItemSelectAction(
    private val onIndexSelected: (Int?) -> Unit,
    private val item: CodeCreatedEntity,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // A new ItemClickAction is built per click, and it carries the item this action was built
        // with.
        val clickAction = ItemClickAction(onIndexSelected, item)
        runWithActivity(clickAction, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
    }
}
