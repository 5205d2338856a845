/*
 * Invoking it calls the wrapped callback, once for each invoke.
 */
package app.callback

/**
 * Runs the done callback once the scan home's interstitial has finished.
 */
class DoneAction(private val callback: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = callback()
}
