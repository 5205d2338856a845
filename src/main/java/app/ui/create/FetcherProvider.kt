/*
 * Builds one initial value per kind code: new Compose state holders for most kinds, the current
 * wall-clock time for kind 4, and a list of fetcher factory/type pairs for kind 1. Kind 1 reads
 * Coil's service-loaded fetchers sorted by SortComparator(0). Any unknown kind falls back to a
 * false boolean state.
 */
package app.ui.create

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.imageload.SortComparator
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry

/**
 * Creates the initial value selected by [kind].
 */
class FetcherProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> mutableStateOf(false)
            1 -> {
                val targets = ServiceLoaderComponentRegistry.fetchers.sortedWith(SortComparator(0))
                val result = ArrayList<Pair<Any?, Any?>>()
                for (i in 0 until targets.size) {
                    @Suppress("UNCHECKED_CAST")
                    val target = targets[i] as FetcherServiceLoaderTarget<Any>
                    // Each pair stores the target's factory and its type, in sorted order.
                    result.add(Pair(target.factory(), target.type()))
                }
                result
            }
            2 -> mutableStateOf<Any?>(null)
            3 -> mutableStateOf(false)
            4 -> System.currentTimeMillis()
            5 -> mutableIntStateOf(0)
            else -> mutableStateOf(false)
        }
    }
}
