/*
 * Draws a 4px horizontal line across the full width. An animated progress value sets its height,
 * so the line sweeps through a 270dp band centered on half the canvas's smaller side. Because the
 * class is a (DrawScope) -> Unit, an instance can serve as a draw lambda.
 */
package app.scan.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class ProgressArcDrawer(
    val progress: Animatable<Float, AnimationVector1D>,
    val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val min: Float = drawScope.size.minDimension
        val strokePx: Float = with(drawScope) { 270.dp.toPx() }
        val baseYOffset: Float = min / 2.0f - strokePx / 2.0f
        val filledHeight: Float = (progress.value as Number).toFloat() * strokePx
        // Example: with a smaller side of 1000px and 270dp at 810px, the base is 95px, so progress
        // 0.5 puts the line at 500px; progress is not clamped.
        val topY: Float = baseYOffset + filledHeight
        // Horizontal line whose gradient fades out towards both ends
        drawScope.drawLine(
            Brush.linearGradient(
                listOf(color.copy(alpha = 0.0F), color.copy(alpha = 0.8F), color.copy(alpha = 1.0F), color.copy(alpha = 0.8F), color.copy(alpha = 0.0F)),
                Offset(0.0f, 0.0f),
                Offset(Float.POSITIVE_INFINITY, 0.0f)),
            Offset(0.0f, topY),
            Offset(drawScope.size.width, topY),
            4.0f)
    }
}
