/*
 * Wraps a coil3 Image as a Compose Painter and stretches the image to fill whatever area it is
 * drawn into.
 */
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import coil3.Image

class DrawablePainter(
    private val drawable: Image,
) : Painter() {
    /**
     * Sides of zero or less become NaN, so a 0×40 image reports width NaN and height 40.
     */
    override val intrinsicSize: Size
        get() =
            Size(
                drawable.width.let { if (it > 0) it.toFloat() else Float.NaN },
                drawable.height.let { if (it > 0) it.toFloat() else Float.NaN },
            )

    override fun DrawScope.onDraw() {
        // X and y scale separately from the origin, so a 100×50 image in a 200×200 area draws at
        // 2× wide and 4× tall. A side of zero or less keeps scale 1.
        val fitScaleX =
            if (drawable.width <= 0) 1f else size.width / drawable.width
        val fitScaleY =
            if (drawable.height <= 0) 1f else size.height / drawable.height
        scale(
            scaleX = fitScaleX,
            scaleY = fitScaleY,
            pivot = Offset.Zero,
        ) {
            drawable.draw(drawContext.canvas.nativeCanvas)
        }
    }
}
