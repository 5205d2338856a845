/*
 * Provides one Function1 that either builds a dispose result, resolves a typeface, tests a bundle
 * for a missing key, or fills a lazy list with one row per element. Invoke casts target and
 * argument to the types that kind expects, so a mismatched pair fails with ClassCastException.
 */
package app.ui2

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import app.search.RowContentType
import app.search.RowItemContent

/** Several single-argument lambdas merged into one class; [kind] selects the body. */
class BundleLambda(@JvmField val target: Any?, @JvmField val kind: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1), kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Ignores the argument and returns an ActionRunnable of kind 0, whose dispose calls
            // the target's `a` function.
            0 -> ActionRunnable(target as F1.H0_2, 0)

            1 -> {
                // The request is copied with fontFamily set to null before resolving, and only the
                // resolved value is returned.
                val request = p1 as TypefaceRequest
                (target as FontFamilyResolverImpl).resolve(request.copy(fontFamily = null)).value
            }

            2 -> {
                val argName = (p1 as String)
                // Returns true when the key is absent, so a missing "id" key gives true.
                !(target as Bundle).containsKey(argName)
            }

            else -> {
                val scope = p1 as LazyListScope
                val list = target as List<*>
                val count = list.size
                val contentType = R0.i0_2(2, RowContentType.INSTANCE, list)
                val itemContent = RowItemContent(list)
                // Adds list.size rows with null keys; a three-element list gives rows 0 to 2, each
                // drawn by RowItemContent from that same list.
                scope.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent)
                        as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
        }
}
