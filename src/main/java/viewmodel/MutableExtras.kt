package viewmodel

/**
 * Mutable version of [Extras] that starts with a copy of the values in
 * [initialExtras].
 */
public class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        // Copies entries so later writes to this store never change the initial extras.
        this.map.putAll(initialExtras.map)
    }
}
