/*
 * Functional interface that yields a T value on each get call.
 */
package collections

fun interface ValueProvider<T> {
    fun get(): T
}
