/*
 * Two static wrappers: the wall-clock time in milliseconds, and a prefix followed by the value in
 * decimal, so withPrefix(5, "id") gives "id5".
 */
package util

/**
 * Small helpers of the ad code.
 */
object StringUtil {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
