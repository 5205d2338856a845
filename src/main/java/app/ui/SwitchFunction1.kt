/*
 * Bundles several unrelated one-argument callbacks into one function object: kind selects the
 * branch, and both target and the argument are cast to types that depend on it. Kind 0 returns a
 * new StateRegistry, while the other kinds perform a side effect on target and return Unit; any
 * kind outside 0 to 4 invokes the tap handler.
 */
package app.ui

import gestures.TapHandler
import graphics.TransformMatrix
import input.InputController
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Coordinates
import node.NodeOwners
import popup.PopupWindowHost
import saveable.ParentRegistry
import textlayout.TextLayoutData

class SwitchFunction1(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                return StateRegistry(target as ParentRegistry, p1 as Map<*, *>)
            }
            1 -> {
                (target as InputController).checkedState.value = p1 as Boolean
            }
            2 -> {
                val values = (p1 as TransformMatrix).values
                val coordinates = target as Coordinates
                // Unattached coordinates leave the matrix values unchanged.
                if (coordinates.isAttached()) {
                    NodeOwners.requireOwner(coordinates).localToScreen(coordinates, values)
                }
            }
            3 -> {
                // Only clears the flag once the laid-out text is non-empty; nothing here sets it
                // back to true.
                if ((p1 as TextLayoutData).layoutInput.content.source.text.length > 0) {
                    (target as Ref.BooleanRef).element = false
                }
            }
            4 -> {
                val parent = (p1 as Coordinates).parentCoordinates()
                (target as PopupWindowHost).updateParentCoordinates(parent!!)
            }
            else -> {
                (target as TapHandler).onTap?.invoke()
            }
        }
        return Unit
    }
}
