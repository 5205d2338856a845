/*
 * Supplier that returns false, boxed as Any, on every call.
 */
package app.route

internal object FalseSupplier : Function0<Any> {
    override fun invoke(): Any = false
}
