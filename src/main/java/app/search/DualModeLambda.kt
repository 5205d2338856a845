/*
 * Function2 whose meaning depends on mode. Mode 0 draws ComponentGroupsUi.componentGroups from
 * first, second and navigator cast to a map, a MutableState and N_2. Any other mode casts them to
 * u0.l_2, a callback and J0.b0_2 for u0.c_2.a. A value whose type does not match its mode fails
 * its cast during composition.
 */
package app.search

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.groups.ComponentGroupsUi
import d3.N_2

internal class DualModeLambda(
    private val flags: Int,
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val navigator: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composed: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                ComponentGroupsUi.componentGroups(
                    first as LinkedHashMap<*, *>,
                    second as MutableState<*>,
                    navigator as N_2,
                    composed,
                    flags or 1,
                )
            }

            else -> {
                // Flags with bit 0 set are passed through C6.z_2.n, and its result is used as the
                // flag word.
                val changedFlags = C6.z_2.n(flags or 1)
                // The Modifier companion is the empty modifier, so the callee receives no added
                // modifiers.
                val modifier = Modifier
                @Suppress("UNCHECKED_CAST")
                u0.c_2.a(
                    first as u0.l_2,
                    second as Function0<Unit>,
                    modifier,
                    navigator as J0.b0_2,
                    composed,
                    changedFlags,
                )
            }
        }
    }
}
