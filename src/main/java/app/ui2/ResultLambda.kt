/*
 * Provides one Function1 that either draws a graphics layer's content onto a DrawScope's canvas or
 * appends a Float produced by the target to a list. Kind 0 returns Unit, and any other kind
 * returns true.
 */
package app.ui2

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer

/** Two single-argument lambdas merged into one class; [kind] selects the body. */
class ResultLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val scope = p1 as DrawScope
                val canvas = scope.drawContext.canvas
                (target as GraphicsLayerOwnerLayer).drawBlock?.invoke(canvas, scope.drawContext.graphicsLayer)
                Unit
            }

            else -> {
                (p1 as MutableList<Any?>).add((target as () -> Any?).invoke() as Float)
                // Returns true after adding; a target result that is not a Float throws
                // ClassCastException before anything is added.
                true
            }
        }
}
