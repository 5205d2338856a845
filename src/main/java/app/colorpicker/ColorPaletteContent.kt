package app.colorpicker

import androidx.compose.runtime.Composable
import app.model.ColorPalette
import header.ScreenHeader

/**
 * One code type's palette entry as a list item: its logo and name, the header the create screens'
 * lists start with (HeaderItem draws the same through ScreenHeader).
 */
@Composable
fun ColorPaletteContent(palette: ColorPalette) = ScreenHeader(palette)
