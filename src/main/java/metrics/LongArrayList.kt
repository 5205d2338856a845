/*
 * Keeps distinct longs in a growable LongArray, with size counting the used slots.
 */
package metrics

class LongArrayList {
    var size = 0
        private set
    private var elements = LongArray(0)

    fun add(l: Long) {
        // A linear scan drops duplicates, so adding the same value twice keeps one copy.
        if (contains(l))
            return

        val ss = size
        if (ss >= elements.size)
            // Capacity doubles with a minimum of one slot: 0, 1, 2, 4.
            elements = elements.copyOf(maxOf(ss + 1, elements.size*2))

        elements[ss] = l

        if (ss >= size)
            size = ss + 1
    }

    fun contains(l: Long): Boolean {
        for (i in 0 until size)
            if (elements[i] == l)
                return true
        return false
    }

    fun removeAt(index: Int) {
        var i = index
        // Later elements shift left by one; an index at or past size leaves the list unchanged.
        if (i < size) {
            val s = size - 1
            while (i < s) {
                elements[i] = elements[i + 1]
                i++
            }
            size--
        }
    }
}
