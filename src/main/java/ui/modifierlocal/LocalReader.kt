package ui.modifierlocal

/**
 * Gives a consumer read access to the value provided for a key, returned untyped.
 */
interface LocalReader {
    fun readLocal(key: ModifierLocalKey<*>): Any?
}
