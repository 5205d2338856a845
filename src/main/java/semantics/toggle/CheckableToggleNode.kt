/*
 * Clickable node for a checkable control. Its click asks onCheckedChange for the opposite of
 * checked, and it publishes On or Off as its toggle state in semantics.
 */
package semantics.toggle

import clicks.ClickableBase

import functions.Function1

import interaction.InteractionTracker

import semantics.ElementRole
import semantics.PropertyKeys
import semantics.PropertyReceiver

import state.ToggleState

class CheckableToggleNode(
    checked: Boolean,
    interactionSource: InteractionTracker?,
    enabled: Boolean,
    role: ElementRole?,
    onCheckedChange: Function1<Boolean, Unit>
) : ClickableBase(interactionSource, null, enabled, null, role, ToggleChangeAction(onCheckedChange, checked)) {

    var checked: Boolean = checked

    var onCheckedChange: Function1<Boolean, Unit> = onCheckedChange

    /**
     * toggleAction reads checked and onCheckedChange each time it runs, so later changes to either
     * are picked up. The ToggleChangeAction given to the base class keeps the values it got at
     * construction.
     */
    val toggleAction: ToggleSource = ToggleSource(this, 0)

    override fun applyToggleState(semanticsPropertyReceiver: PropertyReceiver) {
        val pos: ToggleState
        if (checked) {
            pos = ToggleState.On
        } else {
            pos = ToggleState.Off
        }
        semanticsPropertyReceiver.set(PropertyKeys.Toggle, pos)
    }
}
