/*
 * Mode 0 stores a copyState copy of the held SearchState, passing true and 47, and returns Unit.
 * Any other mode casts the held value to a function and returns z0.l_2 of it.
 */
package app.search

import androidx.compose.runtime.MutableState
import app.components.SearchState

internal class ActivateSearchAction(
    private val state: MutableState<Any?>,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                state.value = SearchState.copyState(state.value as SearchState, null, true, null, 47)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                return z0.l_2(state.value as Function1<Any?, Any?>)
            }
        }
        return Unit
    }
}
