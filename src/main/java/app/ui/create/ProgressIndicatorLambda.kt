/*
 * Shows a 150dp-wide slider positioned at progress read as a Float. Changes go to a
 * SliderChangeHandler that holds all seven constructor values.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

class ProgressIndicatorLambda(
    private val progress: MutableIntState,
    private val loading: MutableState<Boolean>,
    private val granted: MutableState<Boolean>,
    private val saved: MutableState<Boolean>,
    private val shared: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: Lifecycle
) {

    @Composable
    operator fun invoke() {
            val value = progress.intValue.toFloat()
            // With steps = 25, the 5 to 30 range gets 27 stop positions, spaced 25/26 (about 0.96)
            // apart.
            val range = 5.0f..30.0f
            val modifier = Modifier.width(150.dp)
            // progress is not among the keys. The handler is rebuilt only when one of the six
            // listed values changes, and it keeps the same progress state object.
            val onValueChangeAction = remember(activity, lifecycleOwner, loading, granted, saved, shared) {
                SliderChangeHandler(
                    progress, loading, granted,
                    saved, shared, activity,
                    lifecycleOwner
                )
            }
            Slider(value, onValueChangeAction, modifier, valueRange = range, steps = 25)
    }
}
