/*
 * Emits one s0_2.b child per entry in items, pairing each index with a RepeatedItemAction for
 * clicks and a LabelText for its label; both keep the same index, so entry i's tap and text refer
 * to one position.
 */
package app.callback

import Q0.s0_2
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.model.LabelList

class RepeatedItems(
    private val items: LabelList,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val showAbout: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
) : @Composable () -> Unit {
    /**
     * With items.count() of 3 the loop runs for 0, 1 and 2; a count of 0 emits nothing and leaves
     * the FlowRow empty.
     */
    @Composable
    override fun invoke() {
        (0 until items.count()).forEach { index ->
            s0_2.b(
                onClick = RepeatedItemAction(
                    items,
                    index,
                    activity,
                    lifecycleOwner,
                    showAbout,
                    showHelp,
                    showSettings,
                    showExport
                ),
                label = LabelText(
                    items,
                    index
                )
            )
        }
    }
}
