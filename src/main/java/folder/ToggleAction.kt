/*
 * Lets a single click both invert a visibility flag and start launchFolderAction. The four
 * MutableState flags map in order onto adRequested, showAdFailedDialog, isAdLoading and
 * isAdShowing.
 */
package folder

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

class ToggleAction(
    val visible: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: Lifecycle,
    val flagOne: MutableState<Boolean>,
    val flagTwo: MutableState<Boolean>,
    val flagThree: MutableState<Boolean>,
    val flagFour: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Flips visible before the folder action starts, with a null action and the four flags
     * passed through.
     */
    override fun invoke() {
        // The stored value becomes the inverse of what readBooleanState returns; for example, true
        // becomes false.
        val current = readBooleanState(visible)
        visible.value = !current
        launchFolderAction(
            action = null,
            adRequested = flagOne,
            showAdFailedDialog = flagTwo,
            isAdLoading = flagThree,
            isAdShowing = flagFour,
            activity = activity,
            lifecycle = lifecycleOwner,
        )
    }
}
