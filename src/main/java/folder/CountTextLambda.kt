/*
 * Renders one text whose resource depends on count: positive counts read 2131886475, and zero or
 * negative ones read 2131886465, passed to k7_2.b.
 */
package folder

import Q0.k7_2
import androidx.compose.runtime.Composer

class CountTextLambda(val count: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = if (count > 0) {
                // Each branch opens its own replace group key, so going from count 1 to 0 swaps
                // groups instead of reusing the other branch's slots.
                composer.startReplaceGroup(1258446365)
                val s = B2.g_2.z(2131886475, composer)
                composer.endReplaceGroup()
                s
            } else {
                composer.startReplaceGroup(1258562460)
                val s = B2.g_2.z(2131886465, composer)
                composer.endReplaceGroup()
                s
            }
            k7_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
