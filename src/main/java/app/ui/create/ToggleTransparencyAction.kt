/*
 * A no-argument callback that flips the mode state between "transparent" and "normal", passing the
 * store along. It then calls invokeAction with 192, null, the four flags, the activity and the
 * lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

class ToggleTransparencyAction(
    private val store: MutableIntState,
    private val modeState: MutableState<String>,
    private val adState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle,
) : () -> Unit {
    override fun invoke() {
        // Any mode but "transparent", such as "gradient", becomes "transparent", and only
        // "transparent" returns to "normal".
        if (modeState.value != "transparent") {
            updateBackgroundType(modeState, store, "transparent")
        } else {
            updateBackgroundType(modeState, store, "normal")
        }
        invokeAction(192, null, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner)
    }
}
