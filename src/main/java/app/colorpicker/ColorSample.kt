/*
 * Draws a round, read-only sample of a colour with a thin grey ring. The caller's modifier goes
 * first, so the fixed size and circle are applied after it.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A round colour swatch that only shows [color] (ColorSwatchButton without the tap), as the
 * create screens' colour rows draw the chosen colour.
 */
@Composable
fun ColorSample(size: Dp = 30.dp, color: Color, modifier: Modifier = Modifier) {
    // The ring is always 1dp here, unlike the tappable swatch.
    Box(
        modifier
            .size(size)
            .border(1.dp, Color.Gray, CircleShape)
            .background(color, CircleShape)
    )
}
