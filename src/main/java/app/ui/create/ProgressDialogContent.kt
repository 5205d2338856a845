/*
 * Renders a 30 dp color swatch button showing the color held in progress. Clicking it runs a
 * FlagSettingAction of kind 0 that receives onDismiss, the four boolean states, the activity and
 * the owner's lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.colorpicker.ColorSwatchButton

class ProgressDialogContent(
    val progress: MutableState<Color>,
    val flagA: MutableState<Boolean>,
    val flagB: MutableState<Boolean>,
    val flagC: MutableState<Boolean>,
    val flagD: MutableState<Boolean>,
    val onDismiss: MutableState<Boolean>,
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner
) {
    @Composable
    operator fun invoke() {
        // Reading the state here makes this composable recompose whenever the color changes.
        val color = progress.value
        val onClick = remember(activity, lifecycleOwner, flagA, flagB, flagC, flagD) {
            FlagSettingAction(0, onDismiss, flagA, flagB, flagC, flagD, activity, lifecycleOwner.lifecycle)
        }
        ColorSwatchButton(30.dp, false, color, onClick)
    }
}
