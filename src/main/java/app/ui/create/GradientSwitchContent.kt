/*
 * Shows a Switch that is on when the mode state equals "gradient". Each toggle goes to a
 * ThemeChangeListener built from the store, mode state, four flags, activity and lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

@Composable
internal fun GradientSwitchContent(
    modeState: MutableState<String>,
    activity: Activity,
    lifecycleOwner: Lifecycle,
    adState: MutableState<Boolean>,
    bannerState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    store: MutableIntState,
) {
    val gradientOn = modeState.value == "gradient"
    // store and modeState are not remember keys, so replacing either object keeps the
    // first-captured one until another key changes.
    val switchChangeCallback = remember(activity, lifecycleOwner, adState, bannerState, loadingState, dialogState) {
        ThemeChangeListener(store, modeState, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner)
    }
    Switch(checked = gradientOn, onCheckedChange = switchChangeCallback)
}
