/*
 * Draws a 30 dp colour swatch that shows the colour held in stateValue. Clicking it runs a
 * FlagSettingAction built from 0, flagFive, the other four flags, the activity and the lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.colorpicker.ColorSwatchButton

internal class CreateProcessContent(
    private val stateValue: MutableState<Color>,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val flagFive: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle
) {

    @Composable
    operator fun invoke() {
            // Reading stateValue during composition makes the swatch redraw whenever that colour
            // changes.
            val colorState = stateValue.value
            // The click action is rebuilt only when activity, lifecycleOwner or one of flagOne to
            // flagFour changes.
            val onClick = remember(activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour) {
                FlagSettingAction(0, flagFive, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
            }
            // isSelected is fixed at false, so the swatch is never drawn as selected.
            ColorSwatchButton(
                size = 30.dp,
                isSelected = false,
                color = colorState,
                onClick = onClick
            )
    }
}
