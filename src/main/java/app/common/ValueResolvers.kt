package app.common

/**
 * Bound references to a value's getter, as the R8-merged callbacks of app/ui/create call them
 * (ActionWrapper's default case).
 */
object ValueResolvers {
    /** The lazy's value, made on first use. */
    @JvmStatic
    fun resolve(value: Lazy<*>): Any? = value.value
}
