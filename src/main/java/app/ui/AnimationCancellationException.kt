package app.ui

import animation.AnimationStateHolder
import animation.SingleVector
import java.util.concurrent.CancellationException

/**
 * Cancellation that carries an offset and an animation state.
 */
class AnimationCancellationException(
    @JvmField val offset: Int,
    @JvmField val animation: AnimationStateHolder<Float, SingleVector>,
) : CancellationException()
