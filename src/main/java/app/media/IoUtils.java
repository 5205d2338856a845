/*
 * Groups small static helpers: closing a Closeable quietly, turning an int or long array held as a
 * Serializable into a long[], and thin nested wrappers that pass file descriptor and media data
 * source calls straight to the platform.
 */
package app.media;

import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

/** Helpers for closing, converting arrays, file descriptor calls and media data sources. */
public final class IoUtils {
    /**
     * A null argument does nothing; checked exceptions from close are swallowed, but runtime
     * exceptions still reach the caller.
     */
    public static void closeQuietly(java.io.Closeable c) {
        try { if (c != null) c.close(); } catch (RuntimeException e) { throw e; } catch (Exception ignored) {}
    }

    /**
     * An int[] {1, -2} becomes a new long[] {1, -2}; a long[] comes back as the same array object;
     * any other type, or null, yields null.
     */
    public static long[] toLongArray(Serializable s) {
        if (s instanceof int[]) {
            int[] a = (int[]) s; long[] r = new long[a.length];
            for (int i = 0; i < a.length; i++) r[i] = a[i];
            return r;
        }
        if (s instanceof long[]) return (long[]) s;
        return null;
    }

    public static final class OsCompat {
        /**
         * Each method forwards to android.system.Os and lets ErrnoException reach the caller.
         */
        public static void closeFd(FileDescriptor fd) throws android.system.ErrnoException { Os.close(fd); }
        public static FileDescriptor dupFd(FileDescriptor fd) throws android.system.ErrnoException { return Os.dup(fd); }
        public static long seekFd(FileDescriptor fd, long offset, int whence) throws android.system.ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }

    public static final class MediaRetrieverCompat {
        public static void setDataSource(android.media.MediaMetadataRetriever retriever, android.media.MediaDataSource ds) {
            retriever.setDataSource(ds);
        }
    }
}
