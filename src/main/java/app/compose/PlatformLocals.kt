/*
 * Holds a static composition local of ResultSupplier, falling back to a new instance.
 */
package app.compose

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.create.ResultSupplier

object PlatformLocals {

    val localDefault = staticCompositionLocalOf<ResultSupplier> { ResultSupplier() }
}
