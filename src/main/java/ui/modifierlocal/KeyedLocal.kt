package ui.modifierlocal

import app.bridge2.LocalKeyMatcher

/**
 * Matches exactly one key, the key of entry. entry must be assigned before either method runs, and
 * getLocal fails its check for any other key.
 */
internal class KeyedLocal : LocalKeyMatcher() {
    lateinit var entry: LocalEntry<*>

    override fun hasKey(key: ModifierLocal<*>): Boolean = key == entry.key

    override fun getLocal(key: ModifierLocalKey<*>): Any? {
        check(key == entry.key)
        return entry.value
    }
}
