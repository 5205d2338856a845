/*
 * Function object whose work is picked by tag: 0 returns null, 1 reacts to a Throwable, and any
 * other tag builds a value from an e_2 and returns e.j of it.
 */
package folder

import Q0.F5_2
import Q0.j7
import Q0.q1_2
import j1.e_2

class LayoutLambda(val tag: Int, val owner: Any, val callback: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val index = (p1 as Number).toInt()
                val segment = (callback as List<*>)[index]
                val type = (owner as NullLambda).javaClass
                return null
            }
            1 -> {
                val error = p1 as Throwable
                // The callback runs only when owner's c() returns false, and Unit is returned
                // either way.
                if (!(owner as F5_2).c()) {
                    (callback as () -> Unit).invoke()
                }
                return Unit
            }
            else -> {
                val e = p1 as e_2
                val size = e.a.e()
                val layoutDirection = e.a.getLayoutDirection()
                val measured = (owner as m1.Z_2).b(size, layoutDirection, e)
                val i0 = R0.i0_2(0, measured, callback as j7.a)
                return e.j(q1_2(i0, 3))
            }
        }
    }
}
