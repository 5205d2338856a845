/*
 * Adds a semantics block whose only step sets the Marker key to Unit.
 */
package semantics.toggle

import androidx.compose.ui.Modifier

import semantics.PropertyKeys
import semantics.PropertyModifiers

fun Modifier.withoutSemantics(): Modifier = PropertyModifiers.applySemantics(this, false) {
    it.set(PropertyKeys.Marker, Unit)
}
