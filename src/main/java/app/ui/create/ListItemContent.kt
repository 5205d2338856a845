/*
 * Inside a lazy list item, shows ColorPaletteContent for the given palette and adds nothing else.
 */
package app.ui.create

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.colorpicker.ColorPaletteContent
import app.model.ColorPalette

@Composable
fun LazyItemScope.ListItemContent(
    listener: ColorPalette
) {
    ColorPaletteContent(listener)
}
