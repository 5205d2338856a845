/*
 * Clickable node that reports its checked flag as the Selected semantics property, not as a toggle
 * state.
 */
package semantics.toggle

import clicks.ClickableBase
import clicks.IndicationFactory

import functions.Function0

import interaction.InteractionTracker

import semantics.ElementRole
import semantics.PropertyKeys
import semantics.PropertyReceiver

class ToggleSemanticsNode(
    interactionSource: InteractionTracker?,
    indication: IndicationFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: ElementRole?,
    onClick: Function0<Unit>
) : ClickableBase(interactionSource, indication, enabled, onClickLabel, role, onClick) {
    /**
     * Starts as false, and nothing in this class changes it, so the node reports unselected until
     * an outside caller sets it.
     */
    var checked: Boolean = false

    override fun applyToggleState(semanticsPropertyReceiver: PropertyReceiver) {
        semanticsPropertyReceiver.set(PropertyKeys.Selected, checked)
    }
}
