/*
 * Composable title lambda: when the low two changed bits equal 2 and composer.j() is true it only
 * calls composer.D(); otherwise it hands k7_2.b a string built from a resource id and the name
 * state's current value.
 */
package folder

import Q0.k7_2

class TitleContent(@JvmField val name: T0.l0_2<String>) : Ca.p_2<T0.j_2, Int, na.E_2> {

    override fun invoke(composer: T0.j_2, changed: Int): na.E_2 {
        if ((changed and 3) == 2 && composer.j()) {
            composer.D()
        } else {
            k7_2.b(
                B2.g_2.A(2131886467, arrayOf<Any>(name.value as String), composer),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070
            )
        }
        return na.E_2.a
    }
}
