/*
 * Acts as one lambda for several call sites. For the list kinds, value is an index into items; for
 * kind 1, it is the effect scope. The meaning of target and items also changes with kind, and each
 * use casts them without checks.
 */
package folder

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectScope
import common.NullContentTypeLambda
import effects.DisposeAction
import app.search.SearchBackPressCallback
import search.NullResultLambda as SearchNullResultLambda

// Kinds 0, 2 and 3 give the content type of a list item, kind 1 registers a back callback for a DisposableEffect
class FolderDetailEffectLambda(
    val kind: Int,
    val target: Any?,
    val items: Any?
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (value as Number).toInt()
                val item = (items as List<*>)[index]
                // The folder NullResultLambda returns null for every item, so this kind always
                // yields null. An index outside items throws.
                return (target as NullResultLambda).invoke(item)
            }
            1 -> {
                // The scope is only type-checked; the callback is added to the dispatcher as soon
                // as the effect runs.
                value as DisposableEffectScope
                val dispatcher = target as OnBackPressedDispatcher
                val callback = items as SearchBackPressCallback
                dispatcher.addCallback(callback)
                // The returned DisposeAction is built around the same callback object that was
                // just added.
                return DisposeAction(callback, 1)
            }
            2 -> {
                val index = (value as Number).toInt()
                val item = (items as List<*>)[index]
                return (target as SearchNullResultLambda).invoke(item)
            }
            else -> {
                // Kind 3 and any kind value not handled above land here.
                val index = (value as Number).toInt()
                val item = (items as List<*>)[index]
                return (target as NullContentTypeLambda).invoke(item)
            }
        }
    }
}
