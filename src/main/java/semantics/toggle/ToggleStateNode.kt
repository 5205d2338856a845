/*
 * Clickable node that reports a caller-supplied ToggleState as its toggle semantics.
 */
package semantics.toggle

import clicks.ClickableBase
import clicks.IndicationFactory

import functions.Function0

import interaction.InteractionTracker

import semantics.ElementRole
import semantics.PropertyKeys
import semantics.PropertyReceiver

import state.ToggleState

class ToggleStateNode(
    interactionSource: InteractionTracker?,
    indication: IndicationFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: ElementRole?,
    onClick: Function0<Unit>
) : ClickableBase(interactionSource, indication, enabled, onClickLabel, role, onClick) {
    /**
     * Being lateinit, state must be assigned before applyToggleState runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var state: ToggleState

    override fun applyToggleState(semanticsPropertyReceiver: PropertyReceiver) {
        semanticsPropertyReceiver.set(PropertyKeys.Toggle, state)
    }
}
