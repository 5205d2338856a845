package folder

import Q0.U2_2
import androidx.compose.runtime.Composer

class ConditionalIconLambda(val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only variant 0 picks the first icon; every other value picks the second.
            val icon = if (variant == 0) O0.M_2.a() else O0.N_2.a()
            U2_2.b(icon, null, null, 0L, composer, 48, 12)
        }
    }
}
