/*
 * Decodes a whole image to a bitmap with Android's ImageDecoder. A shared semaphore limits how
 * many decodes run at once. The header listener sets the sizing and records, through a boolean
 * ref, whether the image was downsampled. That flag is returned as isSampled.
 */
package image

import android.graphics.ImageDecoder
import app.imageload.BitmapImage
import coil3.Options
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class StaticImageDecoder(
    private val source: ImageDecoder.Source,
    private val resource: AutoCloseable,
    private val options: Options,
    private val semaphore: Semaphore
) : Decoder {

    override suspend fun decode(): DecodeResult = semaphore.withPermit {
        // use closes the fetched resource once decoding ends, even when it fails.
        resource.use {
            val sampled = Ref.BooleanRef()
            val bitmap = ImageDecoder.decodeBitmap(source, HeaderDecodedListener(options, sampled))
            val image = BitmapImage(bitmap)
            DecodeResult(image = image, isSampled = sampled.element)
        }
    }
}
