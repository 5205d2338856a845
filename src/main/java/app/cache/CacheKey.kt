/*
 * Keys compare and hash only by getCacheKey(), so different subclasses or getData() values with
 * equal key strings count as one key.
 */
package app.cache

abstract class CacheKey {
    abstract fun getCacheKey(): String
    abstract fun getData(): Any?
    final override fun equals(other: Any?): Boolean =
        this === other || (other is CacheKey && getCacheKey() == other.getCacheKey())

    final override fun hashCode(): Int = getCacheKey().hashCode()
    final override fun toString(): String =
        "${CacheKey::class.simpleName}(cacheKey=${getCacheKey()})"
}
