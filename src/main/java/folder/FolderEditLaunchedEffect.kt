/*
 * Waits on the current folder's lookup, then builds a folder-action launcher from the dismiss
 * callback, the four mode flags, the activity and the lifecycle, and runs it at once; it must be
 * called from a coroutine.
 */
package folder

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.folder.viewmodel.FolderEditViewModel
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys
import kotlinx.coroutines.flow.first

@Suppress("unused")
internal suspend fun folderEditLaunchedEffect(
    viewModel: FolderEditViewModel,
    onDismiss: () -> Unit,
    activity: Activity,
    lifecycleOwner: Lifecycle,
    isSelecting: MutableState<Boolean>,
    isEditing: MutableState<Boolean>,
    isDeleting: MutableState<Boolean>,
    isRenaming: MutableState<Boolean>
) {
    val folder = viewModel.mutableState.value.folder
    // With no folder loaded the lookup is skipped; otherwise first() suspends until the store
    // emits that folder once, so the launch below runs only after that.
    if (folder != null) {
        viewModel.folderStore.dao.getFolderById(folder.id).first()
    }
    val doLaunch = FolderActionLauncher.launchFolderAction(
        onDismiss = onDismiss, isSelecting = isSelecting, isEditing = isEditing, isDeleting = isDeleting, isRenaming = isRenaming,
        activity = activity, lifecycleOwner = lifecycleOwner,
        adEventKey = AdEventKeys.folderXAd, trackStart = true
    )
    doLaunch()
}
