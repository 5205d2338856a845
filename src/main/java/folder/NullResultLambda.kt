/*
 * Returns null for any item, so list items get no content type.
 */
package folder

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
