package app.route

/** Always returns `false`. */
internal object FalseSupplierTwo : Function0<Any> {
    /**
     * Returned as Any, so callers must cast the result back to Boolean.
     */
    override fun invoke(): Any = false
}
