/*
 * Provides one Function1 whose kind selects the body: signal a channel at most once, test whether
 * a navigation destination has no back stack entry, mark a disk cache journal as having errors, or
 * forward an animation's value and velocity to a two-argument callback.
 */
package app.ui2

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.channels.Channel
import okhttp3.internal.cache.DiskLruCache

/** Several single-argument lambdas merged into one class; [kind] selects the body. */
class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Fixes kind 3, which reaches the else branch, so block is called with each animation frame's
     * value and velocity.
     */
    constructor(block: (Float, Float) -> Unit) : this(block, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> return run {
                // compareAndSet lets only the first caller that finds the flag false send; later
                // calls see true and skip sending.
                if (PendingFlags.secondFlag.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(Unit)
                }
                Unit
            }

            1 -> return run {
                val destination = (p0 as NavDestination)
                // True when the controller's back stack map has no entry for the destination id.
                !(target as NavController).backStackMap.containsKey(destination.id)
            }

            2 -> return run {
                (target as DiskLruCache).hasJournalErrors = true
                Unit
            }

            else -> return run {
                val scope = p0 as AnimationScope<Any?, AnimationVector1D>
                val value = scope.value
                // The velocity vector is converted back to a single Float so that the callback
                // gets plain value and velocity arguments.
                val velocity = Float.VectorConverter.convertFromVector(scope.velocityVector)
                (target as (Any?, Any?) -> Any?).invoke(value, velocity)
                Unit
            }
        }
    }
}
