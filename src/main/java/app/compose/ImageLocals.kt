/*
 * Holds the static composition local that AsyncImage reads, falling back to a new
 * ColorSchemeSupplier.
 */
package app.compose

import androidx.compose.runtime.staticCompositionLocalOf

object ImageLocals {

    internal val localFactory = staticCompositionLocalOf<ColorSchemeSupplier> { ColorSchemeSupplier() }
}
