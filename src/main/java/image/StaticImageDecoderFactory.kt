/*
 * Decides whether a fetched result can be decoded as a static bitmap and builds the ImageDecoder
 * source for it. Only the ARGB_8888 and HARDWARE configs are accepted. In any other case, or when
 * no source can be built, create returns null. A file on the system file system is read directly.
 * Other cases depend on the metadata type: an asset, a file-descriptor range on Android Q and
 * later, a resource of this app's own package, or a byte buffer.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import coil3.Options
import coil3.fetch.SourceFetchResult
import kotlinx.coroutines.sync.Semaphore
import okio.FileSystem

class StaticImageDecoderFactory(private val semaphore: Semaphore) : DecoderFactory {

    override fun create(result: SourceFetchResult, options: Options): Decoder? {
        if ((options.config != Bitmap.Config.ARGB_8888 &&
                    options.config != Bitmap.Config.HARDWARE)
        ) {
            return null
        }

        val source = result.source
        // A path from any other file system may not exist on disk, so that case falls back to the
        // metadata.
        val file = if (source.fileSystem === FileSystem.SYSTEM) source.getFile() else null

        val decoderSource =
            if (file != null) {
                ImageDecoder.createSource(file.toFile())
            } else {
                createSource(source.metadata, options.context)
            } ?: return null
        return StaticImageDecoder(decoderSource, source, options, semaphore)
    }

    private fun createSource(metadata: SnapshotMetadata, context: Context): ImageDecoder.Source? {
        when {
            metadata is AssetMetadata -> {
                return ImageDecoder.createSource(context.assets, metadata.path)
            }

            metadata is FileDescriptorMetadata && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                try {
                    val descriptor = metadata.descriptor
                    // The descriptor is moved to its start offset before it is handed over. A
                    // failed seek gives null, so the factory declines.
                    Os.lseek(
                        descriptor.fileDescriptor,
                        descriptor.startOffset,
                        OsConstants.SEEK_SET
                    )
                    return ImageDecoder.createSource(AssetDescriptorCallable(descriptor))
                } catch (_: ErrnoException) {
                    return null
                }
            }

            // Resources from other packages fall through to null.
            metadata is ResourceMetadata && metadata.packageName == context.packageName -> {
                return ImageDecoder.createSource(context.resources, metadata.resId)
            }

            metadata is ByteBufferMetadata -> {
                return ImageDecoder.createSource(metadata.buffer)
            }
        }
        return null
    }
}
