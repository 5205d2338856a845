/*
 * Zero-argument action that calls its callback with the negation of the checked value captured at
 * construction.
 */
package semantics.toggle

import functions.Function0
import functions.Function1

import kotlin.jvm.internal.Lambda

class ToggleChangeAction(
    val invoke: Function1<Boolean, Unit>,
    val checked: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val invokePosition = !checked
        this.invoke.invoke(invokePosition)
    }
}
