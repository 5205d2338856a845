/*
 * Kind 0 flips a CheckableToggleNode through its current callback and returns Unit. Kind 1
 * performs the action and returns true. Any other kind returns the holder's value.
 */
package semantics.toggle

import actions.ActionTarget

import functions.Function0

import kotlin.jvm.internal.Lambda

import locale.ValueHolder

// Small action whose work depends on kind: toggles a node, performs an action or reads a value.
class ToggleSource(
    val invoke: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val cls = invoke as CheckableToggleNode;
                val onCheckedChange = cls.onCheckedChange;
                val booleans = !cls.checked;
                onCheckedChange.invoke(booleans);
                return Unit;
            }
            1 -> {
                // The nullable cast is followed by !!, so a null target throws a
                // NullPointerException when the action runs; the last branch does the same.
                val target = invoke as ActionTarget?;
                target!!.perform();
                return true
            }
            else -> {
                val holder = invoke as ValueHolder?;
                return holder!!.value
            }
        }
    }
}
