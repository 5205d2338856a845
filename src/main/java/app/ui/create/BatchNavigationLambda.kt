/*
 * Adapts a stored action to a no-argument function; invoking it calls the action directly.
 */
package app.ui.create

/**
 * Wraps a navigation action; kind 1 runs it.
 */
class BatchNavigationLambda(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
