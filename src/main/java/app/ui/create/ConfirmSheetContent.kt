package app.ui.create

import Q0.g5_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Trailing content for the third mode row: a selection control that reflects and sets modeState.
 */
class ConfirmSheetContent(
    val modeState: MutableIntState,
    val expandedState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
    val acceptedState: MutableState<Boolean>,
    val declinedState: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Flag value 2 in the low two bits means the parent did not change anything and skipping
        // is permitted.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Selected while the third mode is active.
            val isSelected = modeState.intValue == 2
            // modeState is read above but not keyed here, so the handler survives mode changes and
            // reads the current value when clicked.
            composer.startReplaceGroup(-1224400529)
            val keysChanged = composer.changedInstance(activity) or
                composer.changedInstance(lifecycleOwner) or
                composer.changed(expandedState) or
                composer.changed(loadingState) or
                composer.changed(acceptedState) or
                composer.changed(declinedState)
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick === Composer.Empty) {
                onClick = ThirdModeSelectAction(
                    modeState,
                    activity,
                    lifecycleOwner,
                    expandedState,
                    loadingState,
                    acceptedState,
                    declinedState,
                    0
                )
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceGroup()
            g5_2.a(
                isSelected,
                onClick as () -> Unit,
                null,
                false,
                null,
                composer,
                0
            )
        }
    }
}
