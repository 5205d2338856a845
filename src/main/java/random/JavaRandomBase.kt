package random

import java.util.Random

abstract class JavaRandomBase : RandomBase() {

    /**
     * Every draw goes through this Random; subclasses decide which instance each call sees.
     */
    abstract val random: Random

    final override fun nextInt2(): Int = random.nextInt()

    // Takes the top bitCount bits of a random int; the mask makes the result 0 when bitCount is 0
    final override fun nextBits(bitCount: Int): Int =
        random.nextInt() ushr (32 - bitCount) and (-bitCount shr 31)

    final override fun nextLong2(): Long = random.nextLong()

}
