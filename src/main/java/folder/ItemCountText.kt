/*
 * Shows a status line whose icon and text resource depend on whether the list holds exactly
 * expectedCount items.
 */
package folder

import Q0.U2_2
import T0.Composer

class ItemCountText(
    val expectedCount: Int,
    val items: List<Any>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Here the mask is 3: a masked value of 2 together with a skipping composer skips the
        // body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val size = items.size
            // For example, expectedCount 5 with 3 items takes the first branch here and below,
            // while 5 with 5 items takes the second branch in both places.
            val icon = if (expectedCount != size) {
                O0.P_2.a()
            } else {
                O0.k_2.a()
            }

            val resourceId: Int = if (expectedCount != items.size) {
                2131886241
            } else {
                2131886248
            }

            U2_2.b(icon, B2.g_2.z(resourceId, composer), null, 0L, composer, 0, 12)
        }
    }
}
