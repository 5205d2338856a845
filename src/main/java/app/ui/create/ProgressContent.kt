package app.ui.create

import android.app.Activity
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

/**
 * This is a slider over 100 to 255 driven by intState. The int is passed as a float, and changes
 * go through SliderValueHandler.
 */
internal class ProgressContent(
    private val intState: MutableIntState,
    private val flagOne: MutableState<Boolean>,
    private val flagTwo: MutableState<Boolean>,
    private val flagThree: MutableState<Boolean>,
    private val flagFour: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle
) {

    @Composable
    operator fun invoke() {
            val progress = intState.intValue.toFloat()
            val valueRange = 100.0f..255.0f
            val modifier = Modifier.width(150.dp)
            // The change action is rebuilt only when activity, lifecycleOwner or flagOne to
            // flagFour changes.
            val onValueChange = remember(activity, lifecycleOwner, flagOne, flagTwo, flagThree, flagFour) {
                SliderValueHandler(intState, flagOne, flagTwo, flagThree, flagFour, activity, lifecycleOwner)
            }
            Slider(
                progress,
                onValueChange,
                modifier, valueRange = valueRange,
                steps = 155
            )
    }
}
