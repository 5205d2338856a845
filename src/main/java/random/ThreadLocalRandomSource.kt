package random

import java.util.Random

/**
 * A [JavaRandomBase] that keeps a separate [Random] for each thread.
 */
class ThreadLocalRandomSource() : JavaRandomBase() {

    @JvmField
    val holder = RandomHolder()
    /**
     * Each thread gets its own Random, created by initialValue on that thread's first access.
     */
    override val random: Random get() = holder.get()

    class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
