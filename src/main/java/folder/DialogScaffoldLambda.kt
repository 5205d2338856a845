/*
 * Builds the colour set for Q0.D_2.b, falling back to the p7_2 defaults, then passes it three slot
 * lambdas: CountTextLambda, ActivityActionLambda with onClick as its dismiss callback, and
 * TopBarActionsLambda, the only one given fifthFlag. Both action lambdas share the four flags, the
 * activity and the lifecycle owner.
 */
package folder

import Q0.o7
import Q0.p7_2
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class DialogScaffoldLambda(
    val count: Int,
    val activity: Activity,
    val lifecycleOwner: androidx.lifecycle.k_2,
    val firstFlag: MutableState<Boolean>,
    val secondFlag: MutableState<Boolean>,
    val thirdFlag: MutableState<Boolean>,
    val fourthFlag: MutableState<Boolean>,
    val onClick: Function0<Unit>,
    val fifthFlag: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            p7_2.a
            val currentColors = composer.consume(Q0.v0_2.a_5) as Q0.u0_2
            val defaults = p7_2.a(currentColors)
            val unset = m1.y_2.i
            // 16L marks a colour left unset, so the default one is used instead
            val containerColor = if (currentColors.c == 16L) defaults.a else currentColors.c
            // When m1.y_2.i is not 16L it fills these three slots; otherwise the defaults' b, c
            // and e are used.
            val navBarColor = if (unset != 16L) unset else defaults.b
            val statusBarColor = if (unset != 16L) unset else defaults.c
            val textColor = if (currentColors.d == 16L) defaults.d else currentColors.d
            val iconColor = if (unset == 16L) defaults.e else unset
            val colors = o7(containerColor, navBarColor, statusBarColor, textColor, iconColor)
            // Default mask 178 is binary 10110010: bits 1, 4 and 5 match the null, 0.0f and null
            // placeholders, and bit 6 is clear, so colors is used as built.
            Q0.D_2.b(
                b1.b.c(1578847478, CountTextLambda(count), composer),
                null,
                b1.b.c(748193844, ActivityActionLambda(onClick, firstFlag, secondFlag, thirdFlag, fourthFlag, activity, lifecycleOwner), composer),
                b1.b.c(-350078165, TopBarActionsLambda(count, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, activity, lifecycleOwner), composer),
                0.0f,
                null,
                colors,
                composer,
                3462,
                178
            )
        }
    }
}
