package app.ui.create

import Na.k_2
import T0.Z_2

internal class DispatchLambda(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        // Any mode other than 0 takes the removal branch.
        when (mode) {
            0 -> {
                // Looks up the item at the given index; no content type is assigned.
                val index = (obj as Number).toInt()
                (second as List<*>)[index]
                (first as EmptyCallback).javaClass
                return null
            }
            else -> {
                // Removes the waiting continuation from the list under its lock.
                val waiters = first as Z_2
                val lock = waiters.a
                val continuation = second as k_2<*>
                synchronized(lock) {
                    waiters.b.remove(continuation)
                }
                return Unit
            }
        }
    }
}
