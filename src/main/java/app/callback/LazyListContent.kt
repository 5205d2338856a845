/*
 * Fills the screen's lazy list with nine items in a fixed order: the color picker header, the
 * title card, a flow row of labelled entries, two action rows and a batch actions row, separated
 * by three spacers. The show flags, activity and lifecycle owner go unchanged to the flow row and
 * both action rows, and titleState is shared by the card and BatchActionsItem.
 */
package app.callback

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.lazy.LazyListScope
import app.model.LabelList

class LazyListContent(
    private val onCloseAction: () -> Unit,
    private val onAction: () -> Unit,
    private val onBack: () -> Unit,
    private val uiState: ColorPalette,
    private val titleState: MutableState<String>,
    private val showAbout: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val items: LabelList,
) : LazyListScope.() -> Unit {
    /**
     * The order of these item calls is the display order; none passes a key, so Compose identifies
     * each item by its position, and inserting one shifts the identity of every item after it.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item(
            content = HeaderItem(
                uiState,
            )
        )
        p1.item(
            content = CardItem(
                titleState,
                activity
            )
        )
        p1.item(
            content = ListItemContent(
                items,
                activity,
                lifecycleOwner,
                showAbout,
                showHelp,
                showSettings,
                showExport
            )
        )
        p1.item(content = ScanComposables.spacerSixty)
        p1.item(
            content = ActionItemOne(
                onCloseAction,
                showAbout,
                showHelp,
                showSettings,
                showExport,
                activity,
                lifecycleOwner
            )
        )
        p1.item(content = ScanComposables.spacerTwenty)
        p1.item(
            content = ActionItemTwo(
                onAction,
                showAbout,
                showHelp,
                showSettings,
                showExport,
                activity,
                lifecycleOwner
            )
        )
        p1.item(content = ScanComposables.spacerThirty)
        // onBack reaches only this last row, while onCloseAction and onAction went to
        // ActionItemOne and ActionItemTwo.
        p1.item(
            content = BatchActionsItem(
                activity,
                titleState,
                onBack
            )
        )
    }
}
