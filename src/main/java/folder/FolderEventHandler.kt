/*
 * Handles a tap on a history item in a folder. While loadingState is true, a tap flips the item's
 * checked flag through the matching view model. Otherwise, the item's action is wrapped by
 * FolderActionLauncher.createInterstitialAction and run at once. eventKind 0 pairs with
 * CreateHistoryModel and CreateHistoryViewModel, and 1 pairs with ScanHistoryModel and
 * ScanHistoryViewModel.
 */
package folder

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.colorpicker.ContextOrStateAction
import app.ads.lifecycle.CompositePlacementWorker
import app.preferences.FolderActionLauncher
import app.folder.viewmodel.CreateHistoryModel
import app.folder.viewmodel.CreateHistoryViewModel
import app.folder.viewmodel.ScanHistoryModel
import app.folder.viewmodel.ScanHistoryViewModel

class FolderEventHandler(
    val eventKind: Int,
    val handler: androidx.lifecycle.ViewModel,
    val loadingState: MutableState<Boolean>,
    val onItemClick: (Any?) -> Any?,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.Lifecycle,
    val dialogState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val progressState: MutableState<Boolean>,
    val resultState: MutableState<Boolean>,
    val navigator: CompositePlacementWorker,
    val onAction: (Any?) -> Any?
) : (Any) -> Unit {
    override fun invoke(model: Any) {
        // loadingState works as the selection switch: true means taps toggle checks instead of
        // opening the item.
        if (loadingState.value) {
            // Passing !model.checked toggles the flag, so a checked item becomes unchecked and the
            // reverse.
            if (eventKind == 0 && model is CreateHistoryModel) {
                (handler as CreateHistoryViewModel).setCodeChecked(!model.checked, model)
            } else if (eventKind == 1 && model is ScanHistoryModel) {
                (handler as ScanHistoryViewModel).toggleSelection(!model.checked, model)
            }
        } else {
            // A model whose type does not match eventKind, or any eventKind other than 0 or 1, is
            // ignored in both branches.
            if (eventKind == 0 && model is CreateHistoryModel) {
                // SurveyAnswerHandler kind 0 receives the model and onItemClick. The built action
                // is invoked immediately, with false as its last argument.
                FolderActionLauncher.createInterstitialAction(
                    SurveyAnswerHandler(0, model, onItemClick) as () -> Unit,
                    dialogState, errorState, progressState, resultState,
                    activity, lifecycleOwner, navigator, false
                ).invoke()
            } else if (eventKind == 1 && model is ScanHistoryModel) {
                // Scanned items instead go through ContextOrStateAction kind 2 with onAction,
                // using the same states, activity, lifecycle and navigator.
                FolderActionLauncher.createInterstitialAction(
                    ContextOrStateAction(2, onAction, model) as () -> Unit,
                    dialogState, errorState, progressState, resultState,
                    activity, lifecycleOwner, navigator, false
                ).invoke()
            }
        }
    }
}
