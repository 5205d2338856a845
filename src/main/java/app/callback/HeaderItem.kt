/*
 * Draws the list's header row by passing the ColorPalette it was built with to ColorPicker as its
 * palette, adding nothing else.
 */
package app.callback

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.colorpicker.ColorPicker

class HeaderItem(
    private val uiState: ColorPalette,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        ColorPicker(
            palette = uiState,
        )
    }
}
