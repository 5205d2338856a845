/*
 * Adapts LruDiskCache to the Cache interface. Each key is hashed before lookup, and each editor or
 * snapshot the LRU cache returns is wrapped in RealEditor or RealSnapshot, which forward calls to
 * their delegate. Here get opens an editor and edit opens a snapshot, and each returns null when
 * the LRU cache returns none.
 */
package app.diskcache

import ra.i_2
import tb.B_2
import tb.v_2

class RealDiskCache(
    maxSize: Long,
    dispatcher: i_2,
    fileSystem: v_2,
    directory: B_2
): Cache {


    override val fileSystem = fileSystem

    private val lruCache = LruDiskCache(
        maxSizeInBytes = maxSize,
        ioDispatcher = dispatcher,
        fileSystem = fileSystem,
        directory = directory
    )

    override fun get(key: String): Editor? {
        // Entries are stored under the hex SHA-256 of the UTF-8 key
        val hashedKey = tb.i_2.a_2.c(key).c("SHA-256").e()
        val editor = lruCache.openEditor(hashedKey)
        return editor?.let { RealEditor(it) }
    }

    override fun edit(key: String): Snapshot? {
        // Entries are stored under the hex SHA-256 of the UTF-8 key
        val hashedKey = tb.i_2.a_2.c(key).c("SHA-256").e()
        val snapshot = lruCache.openSnapshot(hashedKey)
        return snapshot?.let { RealSnapshot(it) }
    }

    /**
     * [Editor] of cache.
     */
    class RealEditor(val delegate: LruDiskCache.LruEditor) : Editor {

        override fun newSnapshot(): Snapshot? {
            // A null from commitAndGet passes through as a null snapshot rather than an exception.
            return delegate.commitAndGet()?.let { RealSnapshot(it) }
        }

        override fun abort() {
            delegate.abort()
        }
    }
    /**
     * [Snapshot] of cache.
     */
    class RealSnapshot(val delegate: LruDiskCache.LruSnapshot): Snapshot {

        override fun getMetadata(): B_2 {
            // Both accessors throw IllegalStateException once the delegate is closed, so read the
            // paths before calling close.
            check(!delegate.closed) { "snapshot is closed" }
            // Index 0 holds the metadata file and index 1 the data file, so each entry's file list
            // needs at least two items.
            return delegate.entry.files[0]
        }

        override fun getData(): B_2 {
            check(!delegate.closed) { "snapshot is closed" }
            return delegate.entry.files[1]
        }

        override fun edit(): Editor? {
            return delegate.edit()?.let { RealEditor(it) }
        }

        override fun close() {
            delegate.close()
        }
    }
}
