/*
 * Renders the screen header for the given color palette in one composable call.
 */
package app.ui.create

import androidx.compose.runtime.Composable
import app.model.ColorPalette
import header.ScreenHeader

internal class HeaderItem(val screenState: ColorPalette) {
    @Composable
    operator fun invoke() {
        ScreenHeader(screenState)
    }
}
