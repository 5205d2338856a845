package ui.modifierlocal

import androidx.compose.ui.Modifier

/**
 * A modifier element that receives a reader through onLocalChanged for looking up local values.
 */
interface ModifierLocalConsumer : Modifier.Element {
    fun onLocalChanged(reader: LocalReader)
}
