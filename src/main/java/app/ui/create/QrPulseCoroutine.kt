package app.ui.create

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class QrPulseCoroutine(
    val animationState: MutableState<String>,
    val frame: MutableIntState
) {
    // Cycles the animation frame every 100 ms while the animated style is selected.
    suspend operator fun invoke(scope: CoroutineScope) {
        // Checked once at start; switching style later does not stop the loop, only cancelling the
        // scope does.
        if (animationState.value != "animated") return
        delay(100)
        while (true) {
            // Wraps at 20, so frames run 0..19, e.g. 19 becomes 0; one full cycle takes 2 seconds.
            frame.intValue = (frame.intValue + 1) % 20
            delay(100)
        }
    }
}
