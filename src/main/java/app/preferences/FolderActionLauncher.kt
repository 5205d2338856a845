/*
 * Shares one map of trigger counts, keyed by ad unit name. ShowInterstitialAction reads and
 * updates it, and AdStatusCallback clears it. createInterstitialAction wraps the UI states,
 * activity, lifecycle and ad controller into a ShowInterstitialAction. That action does nothing
 * until invoked, so one instance can be built once and called on each user trigger.
 */
package app.preferences

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.ads.lifecycle.CompositePlacementWorker

object FolderActionLauncher {

    /**
     * The map lives for the whole process. Entries are only incremented, one at a time, and are
     * only removed all at once by AdStatusCallback.onFailed.
     */
    val showCounts = HashMap<String, Int>()

    @JvmStatic
    fun createInterstitialAction(
        onDismissed: Function0<Unit>?,
        showProgressBar: MutableState<Boolean>,
        showLoadingDialog: MutableState<Boolean>,
        adShowNotice: MutableState<Boolean>,
        adShowing: MutableState<Boolean>,
        context: Activity,
        lifecycle: Lifecycle,
        admobController: CompositePlacementWorker,
        isDialogDisabled: Boolean
    ): ShowInterstitialAction {
        return ShowInterstitialAction(
            onDismissed,
            showProgressBar,
            showLoadingDialog,
            adShowNotice,
            adShowing,
            context,
            lifecycle,
            admobController,
            isDialogDisabled
        )
    }

    /** The folder edit screen's form of createInterstitialAction, with named flags. */
    fun launchFolderAction(
        onDismiss: () -> Unit,
        isSelecting: MutableState<Boolean>,
        isEditing: MutableState<Boolean>,
        isDeleting: MutableState<Boolean>,
        isRenaming: MutableState<Boolean>,
        activity: Activity,
        lifecycleOwner: Lifecycle,
        adEventKey: CompositePlacementWorker,
        trackStart: Boolean
    ): ShowInterstitialAction = createInterstitialAction(onDismiss, isSelecting, isEditing, isDeleting, isRenaming, activity, lifecycleOwner, adEventKey, trackStart)
}
