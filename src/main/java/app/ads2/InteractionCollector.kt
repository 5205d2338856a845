/*
 * Turns press and drag interactions into one shared touch flag read by the auto-scroller: a start
 * sets it true, a release, stop or cancel sets it false, and other interactions leave it
 * unchanged. Since presses and drags share the flag, the latest such event decides its value.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionCollector(private val isInteracting: MutableState<Boolean>) : FlowCollector<Interaction> {
    /**
     * Each branch returns after writing, so one event causes at most one flag update.
     */
    override suspend fun emit(value: Interaction) {
        if (value is PressInteraction.Press) {
            OnboardingContent.setFlag(isInteracting, true)
            return
        }
        if (value is PressInteraction.Release) {
            OnboardingContent.setFlag(isInteracting, false)
            return
        }
        if (value is PressInteraction.Cancel) {
            OnboardingContent.setFlag(isInteracting, false)
            return
        }
        if (value is DragInteraction.Start) {
            OnboardingContent.setFlag(isInteracting, true)
            return
        }
        if (value is DragInteraction.Stop) {
            OnboardingContent.setFlag(isInteracting, false)
            return
        }
        if (value is DragInteraction.Cancel) {
            OnboardingContent.setFlag(isInteracting, false)
            return
        }
    }
}
