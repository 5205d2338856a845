/*
 * Lays the labelled entries out as a wrapping row: an accompanist FlowRow spanning the full width
 * places the children emitted by RepeatedItems from the start edge and begins a new line when the
 * next child no longer fits.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.Modifier
import app.model.LabelList
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

class ListItemContent(
    private val items: LabelList,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val showAbout: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // mainAxisSpacing puts 8 dp only between neighbours on the same line; no cross-axis
        // spacing is set, so wrapped lines sit directly against one another.
        FlowRow(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            mainAxisAlignment = MainAxisAlignment.Start,
            mainAxisSpacing = 8.dp,
            content = RepeatedItems(
                items,
                activity,
                lifecycleOwner,
                showAbout,
                showHelp,
                showSettings,
                showExport,
            )
        )
    }
}
