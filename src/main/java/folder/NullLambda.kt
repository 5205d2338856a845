/*
 * Stateless singleton function that ignores its argument and always returns null.
 */
package folder

object NullLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
