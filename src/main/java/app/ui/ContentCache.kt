/*
 * Keeps one CacheEntry per key in an insertion-ordered map, and hands out a content wrapper built
 * around CachedContentLambda for each entry. getContent reuses an entry while its index and extra
 * match, and otherwise replaces it. findItem answers from the cache first and from the provider
 * second.
 */
package app.ui

class ContentCache(
    val saveableStateHolder: c1.d_2,
    val itemProviderFactory: () -> ItemProvider
) {

    val entries: LinkedHashMap<Any?, CacheEntry> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    fun getContent(index: Int, key: Any?, extra: Any?): (T0.j_2, Int) -> Unit {
        val existing = entries[key]
        // An entry cached at index 2 but requested at index 3, or with a different extra, is
        // replaced, so its content wrapper is rebuilt. CachedContentLambda may update entry.index
        // itself, which lets a later call with the updated index reuse the entry.
        if (existing == null || existing.index != index || existing.extra != extra) {
            val newEntry = CacheEntry(index, key, extra)
            entries[key] = newEntry
            // A freshly built entry's content is still null here, so the run block always creates
            // the wrapper.
            return (newEntry.content ?: run {
                val lambda = CachedContentLambda(this, newEntry)
                newEntry.content = b1.a_2(1403994769, lambda, true)
                newEntry.content!!
            }) as (T0.j_2, Int) -> Unit
        }
        return (existing.content ?: run {
            val lambda = CachedContentLambda(this, existing)
            existing.content = b1.a_2(1403994769, lambda, true)
            existing.content!!
        }) as (T0.j_2, Int) -> Unit
    }

    fun findItem(key: Any?): Any? {
        // A null key always yields null, even though getContent can store an entry under a null
        // key.
        if (key != null) {
            val cached = entries[key]
            if (cached != null) {
                return cached.extra
            }
            val provider = itemProviderFactory()
            val index = provider.indexOf(key)
            if (index != -1) {
                return provider.getContentType(index)
            }
        }
        return null
    }

    inner class CacheEntry(
        var index: Int,
        val key: Any?,
        val extra: Any?
    ) {
        /**
         * Filled lazily by the first getContent call for this entry and kept while the entry stays
         * in the map.
         */
        var content: b1.a_2? = null
    }
}
