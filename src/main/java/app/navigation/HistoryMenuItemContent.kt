/*
 * Renders the history card of the home grid. Content reads its label from strings.e and builds a
 * LaunchActionDispatcher from code 2, the click callback and the four shared state flags. It keeps
 * that dispatcher across recompositions and passes it to elevatedCard as the card's click handler,
 * alongside the history icon and route string.
 */
package app.navigation

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.admob.ui.elevatedCard
import app.scanner.ScanHomeViewModel
import app.ui.create.LaunchActionDispatcher

class HistoryMenuItemContent(
    private val onClick: () -> Unit,
    private val isPermissionGranted: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isMenuOpen: MutableState<Boolean>,
    private val strings: ScanHomeViewModel,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
) {
    @Composable
    fun LazyGridItemScope.Content() {
        val historyStrings = strings.e
        // The dispatcher is rebuilt only when one of these keys changes identity; strings is not a
        // key, because only the label depends on it.
        val onClickHistory = remember(
            onClick, activity, lifecycle, isPermissionGranted,
            isDialogVisible, isLoading, isMenuOpen,
        ) {
            // The four MutableState objects are passed by reference, so the dispatcher and the
            // screen that created them read the same values.
            LaunchActionDispatcher(
                2,
                onClick,
                isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
                activity, lifecycle
            )
        }
        elevatedCard(
            historyStrings.c,
            R.drawable.ic_history,
            R.string.home_menu_history_host,
            onClickHistory
        )
    }

}
