/*
 * Adapts a keyed entry's stream to MediaDataSource. It tracks the stream offset in position and
 * seeks only when a read asks for a different offset. Any failure or unreachable position is
 * reported as -1, which the media framework takes as end of data.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

/** Serves reads from a seekable stream; a position of -1 marks an unusable stream. */
public final class ProxyMediaDataSource extends MediaDataSource {
    public long position;
    public final MediaReader.KeyedEntry entry;

    public ProxyMediaDataSource(MediaReader.KeyedEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
    }

    @Override
    public final long getSize() throws IOException {
        // -1 tells the framework that the size is unknown.
        return -1;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long current = this.position;
            MediaReader.KeyedEntry keyedEntry = this.entry;
            // A negative position, left by an earlier failure, always forces a seek. For example,
            // at position 100 with 50 bytes available, pos 120 seeks but pos 150 returns -1.
            if (current != pos) {
                // Seeking past the bytes still available is treated as end of data
                if (current < 0 || pos < current + keyedEntry.input.available()) {
                    keyedEntry.seek(pos);
                    this.position = pos;
                } else {
                    return -1;
                }
            }
            // The length is capped at the bytes the stream reports as available, so a request for
            // 4096 bytes with 1000 available reads at most 1000.
            int read = keyedEntry.read(buffer, offset, length > keyedEntry.input.available() ? keyedEntry.input.available() : length);
            if (read < 0) {
                // A negative read here, or an IOException below, sets position to -1, so the next
                // call with a non-negative pos seeks again.
                this.position = -1L;
                return -1;
            }
            this.position += read;
            return read;
        } catch (IOException ignored) {
            this.position = -1L;
            return -1;
        }
    }
}
