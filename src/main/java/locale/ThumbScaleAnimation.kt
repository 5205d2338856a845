/*
 * Chooses the spec for the mark's flattening: leaving Off jumps at once, entering Off jumps after
 * 100 ms, and moving between On and Indeterminate takes a 100 ms tween.
 */
package locale

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState

val ThumbScaleAnimation: @Composable Transition.Segment<ToggleableState>.() -> FiniteAnimationSpec<Float> = {
    when {
        initialState == ToggleableState.Off -> SnapSpec(0)
        targetState == ToggleableState.Off -> SnapSpec(100)
        else -> tween(100)
    }
}
