/*
 * Passes Q0.T2_2.a a ToggleAction over visible, plus VisibilityIconContent for the same state
 * wrapped by b1.b.c under key 1372861593.
 */
package app.ui.create

class SwitchContentLambda(private val visible: T0.l0_2<Boolean>) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, int: Int) {
        if ((int and 3) != 2 || !composer.j()) {
            composer.L(5004770)
            var onClick = composer.w()
            val empty = T0.j_2.a_2.a
            // No change checks are made here, so the ToggleAction created on the first pass stays
            // stored for every later pass.
            if (onClick === empty) {
                onClick = ToggleAction(visible, 0)
                composer.p(onClick)
            }
            val toggle = onClick as () -> Unit
            composer.F()
            Q0.T2_2.a(
                toggle, null, false, null,
                b1.b.c(1372861593, VisibilityIconContent(visible), composer),
                composer, 196614, 30
            )
        } else composer.D()
    }
}
