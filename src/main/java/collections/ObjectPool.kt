package collections

/**
 * Constructor
 *
 * @param maxPoolSize The max pool size.
 * @throws IllegalArgumentException If the max pool size is not greater than zero.
 */
open class ObjectPool<T : Any>(maxPoolSize: Int) {
    @JvmField
    val pool: Array<Any?>

    @JvmField
    var size = 0

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Acquire an instance from the pool.
     *
     * @return The instance or null.
     */
    open fun acquire(): T? {
        // Last in, first out: the most recently released instance is returned first.
        if (size > 0) {
            val lastPooledIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool stops referencing an instance it has handed out.
            pool[lastPooledIndex] = null
            --size
            return instance
        }
        return null
    }

    /**
     * Release an instance to the pool.
     *
     * @param instance The instance to release.
     * @return Whether the instance was put in the pool.
     * @throws IllegalStateException If the instance is already in the pool.
     */
    open fun release(instance: T): Boolean {
        // Identity check, so an equal but distinct object may still be pooled; the scan costs
        // O(size).
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // When the pool is full the instance is not stored and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            ++size
            return true
        }
        return false
    }

    private fun isInPool(instance: T): Boolean {
        var i = 0
        while (i < size) {
            if (pool[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

}
