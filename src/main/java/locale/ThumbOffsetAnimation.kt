/*
 * Chooses the spec for the mark's drawn fraction: leaving Off eases in over 100 ms, entering Off
 * holds the value for 100 ms and then jumps, and moving between On and Indeterminate springs.
 */
package locale

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

val ThumbOffsetAnimation: @Composable Transition.Segment<ToggleableState>.() -> FiniteAnimationSpec<Float> = {
    when {
        initialState == ToggleableState.Off -> tween(100)
        targetState == ToggleableState.Off -> SnapSpec(100)
        else -> spring()
    }
}
