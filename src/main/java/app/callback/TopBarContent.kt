/*
 * Provides two icon buttons for a RowScope caller: one with a QR code icon that runs
 * ShowImageDialogAction, and one whose icon shows the starred state and runs ScanResultStarAction.
 * The constructor values are only passed through; viewModel, scope and navigator reach only the
 * star button, and showSearch reaches only the image button.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.entity.CodeScannedEntity
import app.scan.viewmodels.ScanResultViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class TopBarContent(
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
    private val showAbout: MutableState<Boolean>,
    private val showHelp: MutableState<Boolean>,
    private val showSettings: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
    private val viewModel: CodeScannedEntity,
    private val scope: CoroutineScope,
    private val navigator: ScanResultViewModel,
    private val showSearch: MutableState<Boolean>

) {
    @Composable
    fun invoke(p1: RowScope) {
        // The content description comes from R.string.show_image, so accessibility services
        // announce that string for this button.
        IconButton(
            onClick = ShowImageDialogAction(
                showSearch,
                activity,
                lifecycleOwner,
                showAbout,
                showHelp,
                showSettings,
                showExport,
            ),
            content = { Icon(Icons.Filled.QrCode, stringResource(R.string.show_image)) }
        )
        // TopBarTitleContent is built anew each time this content composes and reads
        // viewModel.star at that moment.
        IconButton(
            onClick = ScanResultStarAction(
                viewModel,
                scope,
                navigator,
                activity,
                lifecycleOwner,
                showAbout,
                showHelp,
                showSettings,
                showExport,
            ),
            content = { TopBarTitleContent(viewModel).invoke() }
        )
    }
}
