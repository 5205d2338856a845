/*
 * Holds image data that starts as an open stream and can be copied to a temporary file on demand.
 * One lock guards the stream, the file and the closed flag. materialize drains the stream into a
 * new temp file and drops the stream. source reopens that file once the stream is gone. close
 * shuts whichever stream is held and deletes the file. After close, materialize, source and
 * getFile throw IllegalStateException.
 */
package image

import kotlin.random.Random
import kotlin.random.nextULong
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer

class DiskSnapshot(
    source: BufferedSource?,
    override val fileSystem: FileSystem,
    override val metadata: SnapshotMetadata
) : Snapshot {

    private val lock = Any()
    private var source = source
    private var file: Path? = null
    private var closed = false

    override fun close() {
        synchronized(lock) {
            closed = true
            try {
                source?.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (_: Exception) {
            }

            // The file exists only if materialize ran. Any stream that source() opened over it is
            // closed just before it is deleted.
            file?.let { fileSystem.delete(it) }
        }
    }

    override fun materialize(): Path {
        synchronized(lock) {
            check(!closed) { "closed" }
            file?.let {
                return it
            }
            // Pick a temporary file name that is not taken yet.
            var tmp: Path

            do {
                tmp = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("tmp_${Random.nextULong()}")
            } while (fileSystem.exists(tmp))

            // mustCreate = true fails if the name was taken between the exists check and here. The
            // empty file is then closed and reopened below for writing.
            val created = fileSystem.sink(tmp, mustCreate = true)
            try {
                created.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (_: Exception) {
            }

            fileSystem.sink(tmp).buffer().use { sink ->
                sink.writeAll(source!!)
            }

            // The stream is fully consumed at this point. Later source() calls open the file
            // instead.
            source = null
            file = tmp
            return tmp
        }
    }

    override fun source(): BufferedSource {
        synchronized(lock) {
            check(!closed) { "closed" }
            source?.let { return it }

            return fileSystem.source(file!!).buffer().also {
                source = it
            }
        }
    }

    override fun getFile(): Path? {
        synchronized(lock) {
            check(!closed) { "closed" }
            return file
        }
    }
}
