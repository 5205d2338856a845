/*
 * Composed modifier that stacks three steps in a fixed order: e_2.f with a 16 spacing, f_2.o with
 * the current screen height, then f_2.c with 1.0f.
 */
package app.search

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.components.ComponentItem

/**
 * Composed modifier for a result item: adds padding and bounds the size by the screen height.
 */
class ResultItemSizeModifier(private val item: ComponentItem) : Function3<Modifier, Composer, Int, Modifier> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int,
    ): Modifier {
        // The group key keeps this modifier's composer state separate, and endReplaceableGroup
        // closes it before returning.
        composer.startReplaceableGroup(-466752859)
        // The screen height is read from LocalConfiguration, so a configuration change recomposes
        // with the new value. For example, a screenHeightDp of 640 is passed as 640f in the fourth
        // slot.
        val sized =
            f_2.o(
                e_2.f(modifier, SearchSpacing.LARGE),
                0f,
                0f,
                0f,
                composer.consume(LocalConfiguration).screenHeightDp.toFloat(),
                7,
            )
        item.javaClass
        val result = f_2.c(sized, 1.0f)
        composer.endReplaceableGroup()
        return result
    }
}
