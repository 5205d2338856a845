/*
 * Every public builder encodes the content with ZXing into a module matrix and hands it to draw.
 * draw fills a 1024-square ARGB bitmap with the background and paints each set module as a square.
 * The builders differ only in how they set up the module paint and what they draw on top
 * afterwards. The styles that place an image in the middle use high error correction; the rest use
 * medium. No state is kept between calls, so each call returns a new bitmap.
 */
package app.ui.create

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws a QR code for a created code's content, in the styles the editors offer: plain, gradient,
 * transparent background, animated (one frame of 20 at a time), and with the default logo or a
 * picked image in the middle. Every bitmap is SIZE pixels square; colours are ARGB ints.
 */
object QrCodeGenerator {
    const val SIZE = 1024
    /**
     * A frame index wraps at this count.
     */
    private const val FRAMES = 20

    fun createPlain(foreground: Int, background: Int, content: String): Bitmap =
        draw(encode(content, ErrorCorrectionLevel.M), background) { paint -> paint.color = foreground }

    fun createGradient(content: String, startColor: Int, endColor: Int, gradientType: Int, background: Int): Bitmap =
        draw(encode(content, ErrorCorrectionLevel.M), background) { paint ->
            // Type 0 runs from the top left to the bottom right corner; any other type runs from
            // the centre outwards.
            paint.shader = if (gradientType == 0) {
                // The shader is set on the paint and modules are drawn in bitmap coordinates, so
                // each module takes the gradient colour at its position and the gradient spans the
                // whole code. CLAMP holds the end colours past the ends.
                LinearGradient(0f, 0f, SIZE.toFloat(), SIZE.toFloat(), startColor, endColor, Shader.TileMode.CLAMP)
            } else {
                // A radius of 512 reaches the edge midpoints but not the corners, about 724 px
                // from the centre, which CLAMP paints in endColor.
                RadialGradient(SIZE / 2f, SIZE / 2f, SIZE / 2f, startColor, endColor, Shader.TileMode.CLAMP)
            }
        }

    /** The background is drawn with the given alpha (0..255); the modules stay opaque. */
    fun createTransparent(foreground: Int, background: Int, alpha: Int, content: String): Bitmap {
        // Only the alpha is replaced and the background's own alpha is dropped; alpha 128 with
        // opaque white gives 0x80FFFFFF.
        val translucent = Color.argb(alpha, Color.red(background), Color.green(background), Color.blue(background))
        return draw(encode(content, ErrorCorrectionLevel.M), translucent) { paint -> paint.color = foreground }
    }

    /**
     * Frame `frame` (0..19) of the animation. Type 0 sweeps a lighter band across the code from
     * left to right; any other type fades the modules in and out.
     */
    fun createAnimated(content: String, foreground: Int, background: Int, animationType: Int, frame: Int): Bitmap {
        val matrix = encode(content, ErrorCorrectionLevel.M)
        // mod keeps the step in 0..19 even for negative frames: frame 23 gives 3 and frame -1
        // gives 19.
        val step = frame.mod(FRAMES)
        val bitmap = draw(matrix, background) { paint ->
            if (animationType != 0) {
                // A triangle wave: steps 0..9 give 0..9 and steps 10..19 give 10..1, so step 10 is
                // the peak and step 19 leads smoothly back to 0.
                val phase = if (step < FRAMES / 2) step else FRAMES - step
                // The ratio is at most 10/20 = 0.5, so modules fade at most halfway; black on
                // white at step 10 gives (127, 127, 127).
                paint.color = blend(foreground, background, phase / FRAMES.toFloat())
            } else {
                paint.color = foreground
            }
        }
        if (animationType == 0) {
            // White at alpha 96, so it lightens both modules and background without hiding them.
            val band = Paint().apply { color = Color.argb(96, 255, 255, 255) }
            val width = SIZE / 5f
            // The band is 204.8 px wide and moves 61.44 px per step, from -204.8 at step 0 (fully
            // off the left edge) to 962.56 at step 19 (partly past the right edge).
            val left = step * (SIZE + width) / FRAMES - width
            // A new Canvas on the same bitmap draws straight into it, so the returned bitmap
            // carries the band.
            Canvas(bitmap).drawRect(left, 0f, left + width, SIZE.toFloat(), band)
        }
        return bitmap
    }

    /** The default logo of the code's type, a fifth of the width, in a background-coloured box. */
    fun createWithLogo(content: String, foreground: Int, background: Int, logo: Bitmap?): Bitmap =
        createWithImage(content, foreground, background, logo, 20)

    /** A picked image in the middle, sizePercent (5..30) of the width. */
    fun createWithImage(content: String, foreground: Int, background: Int, image: Bitmap?, sizePercent: Int): Bitmap {
        // The highest error correction keeps the code readable under the covered middle.
        val bitmap = draw(encode(content, ErrorCorrectionLevel.H), background) { paint -> paint.color = foreground }
        // A null image leaves the plain code, still encoded at level H.
        if (image != null) {
            // Multiplying before dividing keeps precision: 1024 * 20 / 100 gives 204, whereas 20 /
            // 100 alone would give 0.
            val side = SIZE * sizePercent / 100
            // Centred on both axes: with a side of 204, left is 410 and the image spans 410..614.
            val left = (SIZE - side) / 2
            val canvas = Canvas(bitmap)
            // A tenth of the side, 20 px at 20%, so the cleared box spans 390..634.
            val margin = side / 10
            canvas.drawRect(
                Rect(left - margin, left - margin, left + side + margin, left + side + margin),
                Paint().apply { color = background }
            )
            // A null source rect scales the whole image into the square without keeping its aspect
            // ratio; FILTER_BITMAP_FLAG smooths the scaling.
            canvas.drawBitmap(image, null, Rect(left, left, left + side, left + side), Paint(Paint.FILTER_BITMAP_FLAG))
        }
        return bitmap
    }

    /**
     * Width and height 0 return the matrix at its natural size, one cell per module, and MARGIN 1
     * adds a one-module quiet zone, so 21 modules become 23. Empty content makes QRCodeWriter
     * throw.
     */
    private fun encode(content: String, level: ErrorCorrectionLevel): BitMatrix =
        QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            0,
            0,
            mapOf(EncodeHintType.ERROR_CORRECTION to level, EncodeHintType.MARGIN to 1, EncodeHintType.CHARACTER_SET to "UTF-8")
        )

    /** Fills the background, then draws each dark module as a square with the paint set up by modulePaint. */
    private fun draw(matrix: BitMatrix, background: Int, modulePaint: (Paint) -> Unit): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // SRC writes the colour with its alpha unchanged instead of blending, so a translucent
        // background stays translucent in the pixels.
        canvas.drawColor(background, android.graphics.PorterDuff.Mode.SRC)
        // No anti-aliasing, so module edges at fractional positions are not softened into seams
        // between neighbouring squares.
        val paint = Paint().apply { isAntiAlias = false }
        modulePaint(paint)
        // A float cell spreads the matrix over all 1024 px: with 23 columns each cell is about
        // 44.52 px wide.
        val cell = SIZE.toFloat() / matrix.width
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Only set modules are drawn; unset ones keep the background.
                if (matrix.get(x, y)) {
                    canvas.drawRect(x * cell, y * cell, (x + 1) * cell, (y + 1) * cell, paint)
                }
            }
        }
        return bitmap
    }

    /**
     * Mixes each colour channel linearly and truncates toward zero; ratio 0 gives from's channels
     * and ratio 1 gives to's, and from's alpha is always kept.
     */
    private fun blend(from: Int, to: Int, ratio: Float): Int = Color.argb(
        Color.alpha(from),
        (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio).toInt(),
        (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio).toInt(),
        (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio).toInt()
    )
}
