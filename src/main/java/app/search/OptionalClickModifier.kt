/*
 * Composed modifier factory that always applies f_2.c with 1.0f. When an onClick is supplied, it
 * also wraps that result with foundation f_2.b, passing the callback.
 */
package app.search

import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class OptionalClickModifier(
    private val onClick: (() -> Unit)?,
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(
        composed: Modifier,
        composer: Composer,
        flags: Int,
    ): Modifier {
        // Start and end must pair, so the replaceable group spans both branches of the let or
        // elvis.
        composer.startReplaceableGroup(-1123557271)
        val anon =
            onClick?.let {
                androidx.compose.foundation.f_2.b(
                    f_2.c(composed, 1.0f),
                    false,
                    null,
                    it,
                    7,
                )
            } ?: f_2.c(composed, 1.0f)
        composer.endReplaceableGroup()
        return anon
    }
}
