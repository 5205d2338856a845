/*
 * Lays out the body of the home screen as a two-column lazy grid. Content bundles every state
 * flag, navigation callback and the image launcher into one HomeGridContent and keeps it across
 * recompositions. It hands that object to LazyVerticalGrid as its content builder, so
 * HomeGridContent decides which cards appear. The grid sits in a Column padded by the Scaffold's
 * insets.
 */
package app.navigation

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.scanner.ScanHomeViewModel

class HomeScaffoldContent(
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

) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // All thirteen constructor values are keys; if any of them changes identity, a new
        // HomeGridContent is built, so the grid never holds old callbacks or state holders.
        val homeGrid = remember(
            strings, activity, lifecycle, isPermissionGranted,
            isDialogVisible, isLoading, isMenuOpen,
            onCreateHome, onCreateHistory, onAppExit,
            pickImageLauncher, onScanHistory, onSettings,
        ) {
            HomeGridContent(
                strings, activity, lifecycle,
                isPermissionGranted, isDialogVisible, isLoading, isMenuOpen,
                onCreateHome, onCreateHistory, onAppExit,
                pickImageLauncher, onScanHistory, onSettings,
            )

        }
        // The Scaffold's padding is applied here so the grid starts below the top bar and clear of
        // the window insets.
        Column(
            modifier = Modifier.padding(paddingValues),
        ) {
            // GridCells.Fixed(2) splits the width into two equal columns, so items fill rows of
            // two, with 16dp gaps between them and 16dp around the grid's edge.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = homeGrid
            )
        }
    }

}
