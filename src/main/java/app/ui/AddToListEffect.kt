/*
 * When disposed, adds its key to the owner registry's keys collection.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectResult

class AddToListEffect(
    @JvmField val owner: StateRegistry,
    @JvmField val key: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        owner.keys.add(key)
    }
}
