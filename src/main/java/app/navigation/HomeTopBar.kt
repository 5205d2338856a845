/*
 * Wraps a Material 3 top app bar in a class, so the exit callback is fixed at construction and
 * Content can be called from any composable.
 */
package app.navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The home screen's top bar: the app's name and an exit button that calls onAppExitClick.
 */
class HomeTopBar(private val onAppExitClick: () -> Unit) {
    /**
     * TopAppBar is marked experimental in Material 3, so this opt-in is needed for the call to
     * compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = onAppExitClick) {
                    // The auto-mirrored icon flips in right-to-left layouts.
                    Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = stringResource(R.string.exit_app))
                }
            },
        )
    }
}
