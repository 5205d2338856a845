/*
 * Builds a 24dp vector icon shaped like a diamond ring, filled with black.
 */
package app.colorpicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * A top-level val with run, so the vector is built once when this value is first loaded.
 */
val WatermarkIcon: ImageVector = run {
    val builder = ImageVector.Builder(
        name = "Watermark", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    )
    val color = SolidColor(Color.Black)
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(12f, 2f)
    pathBuilder.lineTo(4f, 12f)
    pathBuilder.lineTo(12f, 22f)
    pathBuilder.lineTo(20f, 12f)
    pathBuilder.close()
    // This inner diamond runs in the opposite direction to the outer one. Under the default
    // non-zero fill rule it stays unfilled, which leaves a ring about 2.5 units wide along the
    // axes.
    pathBuilder.moveTo(12f, 17f)
    pathBuilder.lineTo(6.5f, 12f)
    pathBuilder.lineTo(12f, 7f)
    pathBuilder.lineTo(17.5f, 12f)
    pathBuilder.close()
    builder.addPath(pathBuilder.nodes, fill = color)
    builder.build()
}
