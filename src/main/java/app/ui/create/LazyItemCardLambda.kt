/*
 * Passes Q0.Z_2.b a modifier chained from androidx.compose.ui.e_2.a_2.b, together with an
 * ElevatedCardContentLambda that shares this item's title and expanded states. The lambda is
 * wrapped by b1.b.c under key 1150903049.
 */
package app.ui.create

class LazyItemCardLambda(
    private val title: T0.l0_2<String>,
    private val expanded: T0.l0_2<Boolean>
) : (z0.e_2, T0.j_2, Int) -> Unit {

    override fun invoke(itemScope: z0.e_2, composer: T0.j_2, int: Int) {
        if ((int and 0x11) != 16 || !composer.j()) {
            Q0.Z_2.b(
                androidx.compose.foundation.layout.e_2.j(
                    androidx.compose.foundation.layout.f_2.c(androidx.compose.ui.e_2.a_2.b, 1.0f),
                    0.0f, 0.0f, 0.0f, 16f, 7
                ),
                null, null, null,
                b1.b.c(1150903049, ElevatedCardContentLambda(title, expanded), composer),
                composer, 24582, 14
            )
        } else composer.D()
    }
}
