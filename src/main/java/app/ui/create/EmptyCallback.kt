package app.ui.create

/**
 * A callback that ignores its argument and always returns null.
 */
internal object EmptyCallback : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
