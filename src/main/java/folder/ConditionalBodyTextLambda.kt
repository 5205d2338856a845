package folder

import Q0.k7_2
import androidx.compose.runtime.Composer

class ConditionalBodyTextLambda(val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Any variant other than 0 gets the second string, not only the value 1.
            val text = B2.g_2.z(if (variant == 0) 2131886279 else 2131886743, composer)
            k7_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
