/*
 * Fills a lazy grid with five cards in call order: three built from content classes that share the
 * permission, dialog, loading and menu flags, then two elevated cards whose click actions are
 * wrapped action objects. Only the first content class receives the image picker launcher. The
 * state holders are passed by reference, so the cards and their actions work on the same flags the
 * caller composes with.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import app.admob.ui.elevatedCard
import app.scanner.ScanHomeViewModel

/**
 * The home screen's menu grid: the create card, the history card, the settings card, and the cards
 * to the type chooser (ScanStartAction: the home ad gate, then onCreateHome) and to the scan history
 * (ScanFlowTwoStarter: onScanHistory, then the home ad gate).
 */
class HomeGridContent(
    private val strings: ScanHomeViewModel,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val isPermissionGranted: MutableState<Boolean>,
    private val isDialogVisible: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val isMenuOpen: MutableState<Boolean>,
    private val onCreateHome: () -> Unit,
    private val onCreateHistory: () -> Unit,
    private val onAppExit: () -> Unit,
    private val pickImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val onScanHistory: () -> Unit,
    private val onSettings: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Each grid.item adds one cell, so reordering these calls reorders the cards on screen.
        grid.item {
            // These content objects are rebuilt every time the item recomposes, unlike the two
            // remembered actions below.
            with(HomeMenuItemContent(
                strings, activity, lifecycle,
                isPermissionGranted, isDialogVisible, isLoading, isMenuOpen, pickImageLauncher
            )) { Content() }
        }
        grid.item {
            with(HistoryMenuItemContent(
                onCreateHistory, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
                strings, activity, lifecycle
            )) { Content() }
        }
        grid.item {
            with(SettingsMenuItemContent(
                onSettings, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
                strings, activity, lifecycle
            )) { Content() }
        }
        grid.item {
            // remember keeps one action object per set of keys, so recomposition reuses it; when
            // any callback, flag holder, activity or lifecycle changes, a new action is built with
            // the new values.
            val onClickCreateHome = remember(
                onCreateHome, activity, lifecycle, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
            ) {
                ScanStartAction(
                    0, onCreateHome, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen, activity, lifecycle
                ) as () -> Unit
            }
            // The card background is the c colour of the createHome entry; the icon and label come
            // from resources.
            elevatedCard(strings.createHome.c, R.drawable.ic_create_code, R.string.home_menu_create_code, onClickCreateHome)
        }
        grid.item {
            val onClickScanHistory = remember(
                onScanHistory, activity, lifecycle, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
            ) {
                ScanFlowTwoStarter(
                    0, onScanHistory, isPermissionGranted, isDialogVisible, isLoading, isMenuOpen, activity, lifecycle
                ) as () -> Unit
            }
            elevatedCard(strings.scanHistory.c, R.drawable.ic_scan_history, R.string.home_menu_scan_history, onClickScanHistory)
        }
    }
}
