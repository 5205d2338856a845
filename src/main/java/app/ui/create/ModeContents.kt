/*
 * Two small classes supply the trailing radio button of a logo-type row. Each reads the shared
 * modeState to decide whether it is selected. Each also remembers a click action built from the
 * same flags, activity and lifecycle, so every row changes that one state.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle

/**
 * Trailing content for the first logo-type row (no logo): a radio button selected while the type
 * is 0; its click selects 0, as ConfirmSheetContent does for the third row.
 */
class FirstModeContent(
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
        // The action is remembered, so recomposition does not rebuild it unless the activity,
        // lifecycle or a flag object changes.
        val onClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
            CameraPermissionAction(modeState, activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState, 0)
        }
        // Reading intValue here recomposes the button when the type changes; only the value 0
        // selects it.
        RadioButton(modeState.intValue == 0, onClick)
    }
}

/**
 * Trailing content for the second logo-type row (the code type's default logo): selected while the
 * type is 1; its click selects 1.
 */
class SecondModeContent(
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
        // Built once per change of its keys, like the first row's action.
        val onClick = remember(activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState) {
            PhotoPickAction(modeState, activity, lifecycleOwner, expandedState, loadingState, acceptedState, declinedState, 0)
        }
        // Selected only while the type is exactly 1.
        RadioButton(modeState.intValue == 1, onClick)
    }
}
