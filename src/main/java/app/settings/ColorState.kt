package app.settings

import androidx.compose.ui.graphics.Color

/**
 * The default QR colours shown in the settings.
 */
data class ColorState(val fore: Color, val back: Color)
