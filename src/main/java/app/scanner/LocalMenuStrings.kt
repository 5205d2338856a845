/*
 * Supplies default card colours through a static composition local, whose reads are not tracked,
 * so providing a different value recomposes everything under the provider.
 */
package app.scanner

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The home menu cards' colours.
 */
val LocalMenuStrings = staticCompositionLocalOf {
    ScanHomeViewModel(
        MenuCardColors(Color(0xFFDCE8FF)),
        MenuCardColors(Color(0xFFFFE6CC)),
        MenuCardColors(Color(0xFFD8F2DC)),
        MenuCardColors(Color(0xFFECDDFB)),
        MenuCardColors(Color(0xFFD6F1F3)),
    )
}
