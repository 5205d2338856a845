package random

import platformrandom.PlatformRandomSource
import sdkinfo.SdkInfo.PlatformVersion
import java.io.Serializable

/**
 * Base of the random number sources; subclasses supply raw bits, ints and longs.
 */
abstract class RandomBase {

    companion object {
        /**
         * An instance using the default platform implementation.
         */
        @JvmField
        val Default: SerializedRandom = SerializedRandom()

        /**
         * Chosen once in the companion init; every SerializedRandom delegates its draws to it.
         */
        @JvmField
        val implementation: JavaRandomBase

        init {
            // Known API levels below 34 use a per-thread java.util.Random
            implementation =
                if (PlatformVersion.sdkInt?.let { it < 34 } == true) {
                    ThreadLocalRandomSource()
                } else {
                    PlatformRandomSource()
                }
        }
    }

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt2(): Int

    abstract fun nextLong2(): Long

    /**
     * Returns a value in [from, until) and throws when until <= from. An offset in [0, n) is
     * drawn, then from is added.
     */
    open fun nextLongRange(from: Long, until: Long): Long {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        // Overflows to zero or below when the range spans more than Long.MAX_VALUE, e.g. from =
        // Long.MIN_VALUE, until = 1.
        val n = until - from
        return when {
            n > 0 -> {
                when {
                    // A power of two range is filled directly with random bits
                    (n and -n) == n -> {
                        val nLow = n.toInt()
                        val nHigh = (n ushr 32).toInt()
                        when {
                            // For n = 8, nLow.countLeadingZeroBits() is 28, so nextBits(3) gives
                            // 0..7.
                            nLow != 0 -> nextBits(31 - nLow.countLeadingZeroBits()).toLong() and 0xFFFFFFFFL
                            // Here n is 2^k with k >= 32. The high part takes log2(nHigh) bits and
                            // the low 32 bits come from a full int. For n = 2^32, only the low int
                            // is needed.
                            nHigh != 1 -> (nextBits(31 - nHigh.countLeadingZeroBits()).toLong() shl 32) +
                                (nextInt2().toLong() and 0xFFFFFFFFL)
                            else -> nextInt2().toLong() and 0xFFFFFFFFL
                        }
                    }
                    // Values from the incomplete last block are drawn again so every offset is equally likely
                    else -> {
                        var offset: Long
                        var u: Long
                        do {
                            // The shift leaves a non-negative u in [0, 2^63).
                            u = nextLong2() ushr 1
                            offset = u % n
                        } while (n - 1 + (u - offset) < 0)
                        offset
                    }
                } + from
            }

            else -> {
                // The range is wider than Long.MAX_VALUE, so draw until the value falls inside it
                var rnd: Long
                do {
                    rnd = nextLong2()
                } while (!(rnd in from until until))
                rnd
            }
        }
    }

    /**
     * Serialization writes SerializedRandomHolder, which resolves back to Default on reading, so
     * every deserialized instance is the shared Default.
     */
    class SerializedRandom : RandomBase(), Serializable {
        object SerializedRandomHolder : Serializable {
            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = SerializedRandomHolder

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt2(): Int = implementation.nextInt2()

        override fun nextLong2(): Long = implementation.nextLong2()

        override fun nextLongRange(from: Long, until: Long): Long = throw NullPointerException()
    }
}
