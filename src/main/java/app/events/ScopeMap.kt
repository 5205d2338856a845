/*
 * Keeps one or several values per key in an open-addressed table, storing a lone value directly
 * and switching to a G_2 set once a second, distinct value arrives. The constructor decides what
 * target holds: the add and remove methods cast it to F_2, while get() casts it to S8.d_2, so each
 * instance supports only the methods matching its target.
 */
package app.events

import java.io.File
import java.util.HashMap

import p0.F_2
import p0.G_2
import p0.P_2

class ScopeMap private constructor(
    @JvmField val target: Any
) : x8.b {

    constructor(source: S8.d_2) : this(source as Any)

    constructor(kind: Int) : this(
        if (kind == 1) P_2.d() else HashMap<Any?, Any?>()
    )

    /**
     * Here the target is the settings JSON file inside the directory held in fileStore.c, not a
     * table.
     */
    constructor(fileStore: U7.g_2) : this(
        File(fileStore.c, "com.crashlytics.settings.json")
    )

    fun addValue(key: Any?, value: Any?) {
        var newValue: Any? = value
        @Suppress("UNCHECKED_CAST")
        val scatter = target as F_2<Any?, Any?>
        // A negative index means the key is absent; its complement is the slot to insert at
        val index: Int = scatter.e(key)
        val absent: Boolean = index < 0
        val existing: Any? = if (absent) null else scatter.c[index]
        if (existing != null) {
            if (existing is G_2<*>) {
                @Suppress("UNCHECKED_CAST")
                val set = existing as G_2<Any?>
                set.d(newValue)
                newValue = existing
            } else if (existing !== newValue) {
                val set = G_2<Any?>(null)
                set.d(existing)
                set.d(newValue)
                newValue = set
            }
        }
        if (absent) {
            // Inverting the negative probe result gives the free slot; for example -4 becomes 3.
            val slot = index.inv()
            scatter.b_4[slot] = key
            scatter.c[slot] = newValue
            return
        }
        scatter.c[index] = newValue
    }

    fun removeValue(key: Any?, value: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val scatter = target as F_2<Any?, Any?>
        val existing = scatter.b(key) ?: return false
        return if (existing is G_2<*>) {
            @Suppress("UNCHECKED_CAST")
            val set = existing as G_2<Any?>
            val removed = set.j(value)
            if (removed && set.b()) {
                scatter.g(key)
            }
            removed
        } else if (existing == value) {
            scatter.g(key)
            true
        } else {
            false
        }
    }

    fun removeAllValues(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val scatter = target as F_2<Any?, Any?>
        val metadata: LongArray = scatter.a
        val size = metadata.size
        var group = 0
        val lastGroup = size - 2
        if (lastGroup >= 0) {
            while (true) {
                var word = metadata[group]
                // Skip groups that have no full slot
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // Groups before the last scan 8 slots and the last scans 7, because group -
                    // lastGroup is then zero and its inverse has the sign bit set; with 3 metadata
                    // words, lastGroup is 1, so group 0 checks slots 0-7 and group 1 checks 8-14.
                    val slotCount = 8 - (((group - lastGroup).inv()) ushr 31)
                    var slot = 0
                    while (slot < slotCount) {
                        // A low byte under 128 marks an occupied slot; shifting word right by 8
                        // each step brings the next slot's byte down.
                        if ((0xFFL and word) < 128L) {
                            val index = (group shl 3) + slot
                            val entry: Any? = scatter.c[index]
                            val remove: Boolean = if (entry is G_2<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val set = entry as G_2<Any?>
                                set.j(value)
                                // The key is dropped whenever the set's b() is true after removal,
                                // whether or not value was in the set.
                                set.b()
                            } else {
                                entry === value
                            }
                            if (remove) {
                                scatter.h(index)
                            }
                        }
                        word = word shr 8
                        slot++
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastGroup) {
                    break
                }
                group++
            }
        }
    }

    override fun get(): Any {
        val provider = (target as S8.d_2).b as h8.b
        return v8.l_2(provider)
    }
}
