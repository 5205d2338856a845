/*
 * Renders the create card of the home grid. Content takes its label from strings.d. It builds a
 * ModuleInstallCheck from the four shared state flags, the activity, the lifecycle and the
 * image-picker launcher, and keeps it across recompositions. That object becomes the card's click
 * handler. Unlike the history and settings cards, no separate click callback is involved.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.admob.ui.elevatedCard
import app.scanner.ScanHomeViewModel

class HomeMenuItemContent(
    private val strings: ScanHomeViewModel,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val isPermissionGranted: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isMenuOpen: MutableState<Boolean>,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, Uri?>
) {
    @Composable
    fun LazyGridItemScope.Content() {
        val createStrings = strings.d
        // pickImageLauncher is a key, so a new launcher from the caller yields a new click handler
        // instead of a stale one.
        val onClickCreate = remember(
            activity, lifecycle, isPermissionGranted,
            isDialogVisible, isLoading, isMenuOpen, pickImageLauncher
        ) {
            ModuleInstallCheck(
                isPermissionGranted,
                isDialogVisible,
                isLoading,
                isMenuOpen,
                activity, lifecycle, pickImageLauncher
            )

        }
        elevatedCard(
            createStrings.c,
            R.drawable.ic_create,
            R.string.home_menu_create_host,
            onClickCreate
        )
    }

}
