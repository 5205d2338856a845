/*
 * Function object whose result is picked by tag. Tag 1 turns a saved list into a p2_2, while tag 0
 * and every other tag return null after their casts.
 */
package folder

import Q0.R0_2.a
import Q0.p2_2
import lists.ListItemContentType
import java.util.Locale

class PageLambda(val tag: Int, val first: Any, val second: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val index = (p1 as Number).toInt()
                val segment = (second as List<*>)[index]
                val type = (first as ItemContentType).javaClass
                return null
            }
            1 -> {
                // Rebuilds the state from its saved list of values
                val list = p1 as List<*>
                // The list needs at least five entries. Entries 0 and 1 may be null, but entries
                // 2, 3 and 4 must be non-null Ints or the casts throw.
                val l1 = list[0] as Long?
                val constraints = list[1] as Long?
                val zero = Ia.d_2.d
                val l2 = list[2] as Int
                val l3 = list[3] as Int
                // The Ia.d_2 value is built from entries 2 and 3 with a fixed third argument of 1.
                val updatedConstraints = Ia.d_2(l2, l3, 1)
                val anchor = list[4] as Int
                val lambda = first as a
                val measurePolicy = second as Locale
                // first must be an a and second a Locale, otherwise a ClassCastException is
                // thrown.
                return p2_2(l1, constraints, updatedConstraints, anchor, lambda, measurePolicy)
            }
            else -> {
                val index = (p1 as Number).toInt()
                val segment = (second as List<*>)[index]
                val type = (first as ListItemContentType).javaClass
                return null
            }
        }
    }
}
