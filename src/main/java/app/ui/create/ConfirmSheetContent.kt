/*
 * Draws one radio button that reflects whether modeState is on the third mode and, when tapped,
 * runs a cached document-pick action built from the shared states.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ConfirmSheetContent(
    val modeState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val acceptedState: MutableState<Boolean>,
    val declinedState: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: Lifecycle
) {
    @Composable
    operator fun invoke() {
            // Selected while the third mode is active.
            val isSelected = modeState.intValue == 2
            // modeState is passed in but is not a key, so supplying a different state object keeps
            // the earlier action. Replacing any keyed state builds a new action.
            val onClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
                DocumentPickAction(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
            }
            RadioButton(
                isSelected,
                onClick
            )
    }
}
