package image

import android.graphics.ImageDecoder
import android.graphics.ImageDecoder.ALLOCATOR_HARDWARE
import android.graphics.ImageDecoder.ALLOCATOR_SOFTWARE
import android.graphics.ImageDecoder.ImageInfo
import android.graphics.ImageDecoder.MEMORY_POLICY_DEFAULT
import android.graphics.ImageDecoder.MEMORY_POLICY_LOW_RAM
import android.graphics.ImageDecoder.OnHeaderDecodedListener
import android.graphics.ImageDecoder.Source
import coil3.Options
import coil3.size.Precision
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class HeaderDecodedListener(
    private val options: Options,
    private val sampled: Ref.BooleanRef
) : OnHeaderDecodedListener {

    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageInfo, source: Source) {
        val srcWidth = info.size.width
        val srcHeight = info.size.height
        val dstSize = options.size
        val dstScale = options.scale
        val maxSize = options.maxSize
        val dstWidthHeight = DecodeUtils.computeOutputSize(
            srcWidth,
            srcHeight,
            dstSize,
            dstScale,
            maxSize
        )

        // The output size is packed as width in the high and height in the low 32 bits.
        val dstWidth = (dstWidthHeight shr 32).toInt()
        // Example: 1920 x 1080 is packed as 0x0000078000000438, giving width 1920 and height 1080.
        val dstHeight = (dstWidthHeight and 0xffffffff).toInt()

        // Set the target size if the image should be resized.
        if (srcWidth > 0 && srcHeight > 0 && (srcWidth != dstWidth || srcHeight != dstHeight)) {
            val scale = DecodeUtils.computeScale(
                srcWidth = srcWidth,
                srcHeight = srcHeight,
                dstWidth = dstWidth,
                dstHeight = dstHeight,
                scale = dstScale
            )

            // A scale below 1 means the output is smaller than the source.
            val isDownSampling = scale < 1

            sampled.element = isDownSampling

            // Enlarging is applied only for EXACT precision. Otherwise an upscale leaves the image
            // at source size.
            if (isDownSampling || options.precision == Precision.EXACT) {
                // Example: 4000 x 3000 at scale 0.25 gives a target of 1000 x 750.
                val computeWidth = (srcWidth * scale).roundToInt();

                val computeHeight =
                    (srcHeight * scale).roundToInt();

                decoder.setTargetSize(computeWidth, computeHeight)
            }
        }

        // Set a listener to handle partial images.
        decoder.setOnPartialImageListener(PartialImageListener())

        // Allow hardware bitmaps if possible.
        decoder.allocator = if (options.config.isHardware) {
            // Hardware bitmaps are requested only when the config asks for them.
            ALLOCATOR_HARDWARE
        } else {
            ALLOCATOR_SOFTWARE
        }

        // Use the low-RAM policy when RGB565 is allowed.
        decoder.memorySizePolicy = if (options.allowRgb565) {
            MEMORY_POLICY_LOW_RAM
        } else {
            MEMORY_POLICY_DEFAULT
        }

        // Apply the requested color space, if any.
        options.colorSpace?.let { decoder.setTargetColorSpace(it) }

        // Request unpremultiplied pixels unless premultiplied alpha is wanted.
        decoder.isUnpremultipliedRequired = !options.premultipliedAlpha
    }
}
