/*
 * A () -> Unit that create screens use as a back or close click, passing the stored action and
 * flags on to runWithActivity.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

/** Runs [action] (the back or close of a create screen) behind the ad gate; [mode] is kept as given. */
class PermissionSheetDismiss(
    private val mode: Int,
    private val action: () -> Unit,
    private val adState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
) : () -> Unit {
    override fun invoke() {
        // The lifecycle is read from the owner on each click rather than stored, so the owner's
        // current Lifecycle object is used.
        runWithActivity(action, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner.lifecycle)
    }
}
