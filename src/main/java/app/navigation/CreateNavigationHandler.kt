/*
 * Adapts a stored suspend action to a one-argument callback: each call launches the action on the
 * IO dispatcher and returns Unit at once, without waiting for it or reading the argument.
 */
package app.navigation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs once the remote config is ready (both Remote Config listeners hand it on): starts the
 * suspend action it was built with, LogFloorsAction, which registers the run-time ad keys.
 */
class CreateNavigationHandler(private val action: Function1<*, Unit>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = action as suspend () -> Unit
        GlobalScope.launch(Dispatchers.IO) { block() }
        return Unit
    }
}
