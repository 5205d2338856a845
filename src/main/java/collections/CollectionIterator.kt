/*
 * Iterates over the keys of a LongSparseArray (mode 0) or over a U_2 source (mode 1); the
 * constructor fixes the mode. One shared index advances on each next call, and hasNext compares it
 * with size() or with f().
 */
package collections

import android.util.LongSparseArray
import p0.U_2

class CollectionIterator : Iterator<Any?> {
    @JvmField
    val collection: Cloneable

    @JvmField
    var index = 0

    @JvmField
    var mode: Int

    constructor(array: LongSparseArray<*>) {
        mode = 0
        collection = array
    }

    constructor(source: U_2) {
        mode = 1
        collection = source
    }

    override fun hasNext(): Boolean {

        // Check index condition based on the mode of the iterator
        return when (mode) {
            0 -> {
                (collection as LongSparseArray<*>).let {
                    index < it.size()
                }
            }

            else -> {
                (collection as U_2).let {
                    index < it.f()
                }
            }
        }
    }

    override fun next(): Any? = when (mode) {
        0 -> nextKey()
        else -> {
            val i = index++
            (collection as U_2).g(i)
        }
    }

    /**
     * Has no bounds check of its own, so call hasNext first; keyAt receives whatever the index
     * holds.
     */
    fun nextKey(): Long {
        val i = index++
        return (collection as LongSparseArray<*>).keyAt(i)
    }
}
