/*
 * Runs acquire and release of a twelve-slot ObjectPool under one lock object, so concurrent calls
 * through them go one at a time.
 */
package collections

/**
 * Simple synchronized pool of objects.
 */
class SynchronizedPool<T : Any> : ObjectPool<T>(CAPACITY) {

    @JvmField
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    private companion object {
        const val CAPACITY = 12
    }
}
