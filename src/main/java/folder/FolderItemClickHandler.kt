/*
 * Turns a tap on one folder row into a no-argument function. invoke hands a block to
 * runWithInterstitialAd along with the four dialog states, the activity and the lifecycle. That
 * block launches a coroutine in scope, which either removes the code through
 * RemoveCodeFromFolderCoroutine with the folder's id or adds it through addToFolder.
 */
package folder

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.entity.FolderEntity
import app.folder.viewmodel.AddToFolderViewModel
import app.folder.viewmodel.RemoveCodeFromFolderCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on a folder of the add-to-folder list, behind the folder interstitial: a folder that holds
 * the code lets it go, any other takes it in and says so in the snackbar.
 */
class FolderItemClickHandler(
    val scope: CoroutineScope,
    val isSelected: Boolean,
    val viewModel: AddToFolderViewModel,
    val codeId: Int,
    val codeType: Int,
    val folder: FolderEntity,
    val snackbarState: SnackbarHostState,
    val activity: Activity,
    val lifecycle: Lifecycle,
    val dialogState: MutableState<Boolean>,
    val nameState: MutableState<Boolean>,
    val pathState: MutableState<Boolean>,
    val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        runWithInterstitialAd({
            scope.launch {
                // isSelected is fixed when the handler is built, so the branch follows the
                // selection as it was then, not as it is when the block runs.
                if (isSelected) {
                    RemoveCodeFromFolderCoroutine(viewModel, codeId, codeType, folder.id)
                } else {
                    viewModel.addToFolder(folder, codeId, codeType)
                    // showSnackbar suspends until the snackbar is dismissed. It starts only after
                    // addToFolder returns, and it runs inside the launched coroutine, not in
                    // invoke.
                    snackbarState.showSnackbar(folder.name)
                }
            }
        }, dialogState, nameState, pathState, flagState, activity, lifecycle)
    }
}
