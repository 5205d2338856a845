/*
 * Renders the settings card of the home grid. Content takes its label from strings.f and builds a
 * SettingsAction from code 0, the click callback and the four shared state flags. It keeps that
 * action across recompositions and hands it to elevatedCard as the click handler, alongside the
 * settings icon and route string.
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

class SettingsMenuItemContent(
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
        val settingsStrings = strings.f
        // The action is rebuilt only when one of these keys changes identity; strings is left out,
        // because only the label reads it.
        val onClickSettings = remember(
            onClick, activity, lifecycle, isPermissionGranted,
            isDialogVisible, isLoading, isMenuOpen,
        ) {
            // The state flags are passed by reference, so the action works on the same holders as
            // HomeScreen and the other cards.
            SettingsAction(
                0,
                onClick,
                isPermissionGranted,
                isDialogVisible,
                isLoading,
                isMenuOpen,
                activity,
                lifecycle,
            )
        }
        elevatedCard(
            settingsStrings.c,
            R.drawable.ic_settings,
            R.string.home_menu_setting_host,
            onClickSettings
        )
    }

}
