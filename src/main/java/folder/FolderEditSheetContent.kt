/*
 * Renders the confirm button of the folder edit sheet; its click runs a coroutine action built
 * from the view model, the scope, the loading flag, the mode flags and the activity's lifecycle.
 */
package folder

import android.app.Activity
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import app.folder.viewmodel.FolderEditViewModel

@Suppress("unused")
internal class FolderEditSheetContent(
    private val onDismiss: () -> Unit,
    private val viewModel: FolderEditViewModel,
    private val coroutineScope: CoroutineScope,
    private val isSelecting: MutableState<Boolean>,
    private val isEditing: MutableState<Boolean>,
    private val isDeleting: MutableState<Boolean>,
    private val isRenaming: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    @Composable fun invoke() {
        // The action is remembered against the listed keys, so recomposition reuses the same
        // instance until one of them changes; it receives lifecycleOwner.lifecycle rather than the
        // owner itself.
        val onConfirm = remember(coroutineScope, viewModel, activity, lifecycleOwner, isSelecting, isEditing, isDeleting, isRenaming, onDismiss) { LaunchCoroutineAction(onDismiss, viewModel, coroutineScope, isLoading, isSelecting, isEditing, isDeleting, isRenaming, activity, lifecycleOwner.lifecycle) as () -> Unit }
        TextButton(onClick = onConfirm, content = folder.FolderEditComposables.okTextButton)
    }
}
