package app.compose

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * An implementation of [Painter] that crossfades between two painters.
 *
 * @param startPainter The start painter.
 * @param endPainter The end painter.
 * @param contentScale How to scale each painter to fit the drawing bounds.
 * @param duration The duration of the crossfade animation.
 * @param reverse If true, the start painter fades out while the end painter fades in. Else, the start painter stays fully drawn.
 */
class CrossfadePainter(
    private var startPainter: Painter?,
    private val endPainter: Painter?,
    private val contentScale: ContentScale,
    private val duration: Duration,
    private val reverse: Boolean,
) : Painter() {

    private val clock: TimeSource = TimeSource.Monotonic
    /**
     * Reading this state during draw and bumping it each frame invalidates the draw, so the
     * animation keeps running without an external driver.
     */
    private val frameCount = mutableIntStateOf(0)

    /**
     * Set on the first draw, so the fade starts when first drawn, not when constructed.
     */
    private var startTime: TimeMark? = null
    private var done = false
    private var alpha = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Returning true means the host does not apply alpha itself; it is multiplied into each
     * painter's alpha instead.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override val intrinsicSize: Size
        get() {
            // A missing painter counts as zero size, so the other painter's size wins in the max
            // below.
            val startSize = startPainter?.intrinsicSize ?: Size.Zero
            val endSize = endPainter?.intrinsicSize ?: Size.Zero
            // If either side is unspecified the whole size is unspecified, since a max against an
            // unknown size is meaningless.
            return if (startSize != Size.Unspecified && endSize != Size.Unspecified) {
                Size(
                    width = maxOf(startSize.width, endSize.width),
                    height = maxOf(startSize.height, endSize.height),
                )
            } else {
                Size.Unspecified
            }
        }

    override fun DrawScope.onDraw() {
        if (done) {
            drawPainter(endPainter, alpha)
            return
        }

        // Assigns the field the first time and reuses the same mark on later frames.
        val startTime = startTime ?: clock.markNow().also { startTime = it }
        // For example, 150 ms elapsed of a 300 ms duration gives progress 0.5. A zero duration
        // divides by zero, giving infinity or NaN.
        val progress = startTime.elapsedNow().inWholeMilliseconds.toFloat() /
            duration.inWholeMilliseconds
        // With alpha 0.8 and progress 0.5, the end painter draws at 0.4.
        val animatedAlpha = progress.coerceIn(0f, 1f) * alpha
        val startAlpha = if (reverse) alpha - animatedAlpha else alpha
        val endAlpha = animatedAlpha
        // Once done, later draws take the early path and paint only the end painter.
        done = progress >= 1
        drawPainter(startPainter, startAlpha)
        drawPainter(endPainter, endAlpha)

        if (done) {
            // Dropping the start painter after the fade lets it be collected and removes it from
            // intrinsicSize.
            this.startPainter = null
        } else {
            // Ensure we get another frame.
            frameCount.intValue++
        }
    }

    private fun DrawScope.drawPainter(painter: Painter?, alpha: Float) {
        // Skips work for painters that would be invisible.
        if (painter == null || alpha <= 0.0f) return
        val dstSize = size
        val srcSize = painter.intrinsicSize
        // With no usable source or target size, the painter fills the target as is rather than
        // being scaled.
        val scaledSize = if (srcSize == Size.Unspecified || srcSize.isEmpty() ||
            dstSize == Size.Unspecified || dstSize.isEmpty()
        ) {
            dstSize
        } else {
            srcSize * contentScale.computeScaleFactor(srcSize, dstSize)
        }

        // An empty target cannot be centred in, so the painter is drawn without inset.
        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            with(painter) {
                draw(scaledSize, alpha, this@CrossfadePainter.colorFilter)
            }
        } else {
            // Center the scaled painter within the bounds.
            val dx = (dstSize.width - scaledSize.width) / 2
            // A painter scaled larger than the bounds gives negative insets, centring it with
            // overflow on both sides.
            val dy = (dstSize.height - scaledSize.height) / 2
            inset(dx, dy) {
                with(painter) {
                    draw(scaledSize, alpha, this@CrossfadePainter.colorFilter)
                }
            }
        }
    }

}
