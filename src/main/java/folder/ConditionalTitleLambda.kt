package folder

import Q0.k7_2
import androidx.compose.runtime.Composer

class ConditionalTitleLambda(val variant: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only variant 0 selects the first title; any other value falls back to the second
            // string.
            val text = B2.g_2.z(if (variant == 0) 2131886477 else 2131886478, composer)
            k7_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }
}
