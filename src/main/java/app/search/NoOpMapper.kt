/*
 * A singleton function that ignores its argument and always returns null.
 */
package app.search

internal object NoOpMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
