/*
 * Holds the fixed colours a new code starts with: dark foreground, white background, red-to-blue
 * gradient and grey watermark.
 */
package app.colors

import androidx.compose.ui.graphics.Color

/**
 * Colours of a new code: the same values the 1 to 2 migration gives existing rows.
 */
object DefaultValues {
    val foregroundColor = Color.Black
    val backgroundColor = Color.White
    val gradientStartColor = Color.Red
    val gradientEndColor = Color.Blue
    val watermarkColor = Color.Gray
}
