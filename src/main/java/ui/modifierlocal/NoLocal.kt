package ui.modifierlocal

import app.bridge2.LocalKeyMatcher

/**
 * Matcher for a provider that supplies nothing. hasKey is false for every key, and any call to
 * getLocal throws IllegalStateException.
 */
internal object NoLocal : LocalKeyMatcher() {
    override fun hasKey(key: ModifierLocal<*>): Boolean = false

    override fun getLocal(key: ModifierLocalKey<*>): Any? {
        error("")
    }
}
