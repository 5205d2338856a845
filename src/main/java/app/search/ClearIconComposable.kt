/*
 * Passes e_2.a() and the text "Clear Search Field" to q0_2.a. When the changed bits report nothing
 * new and the composer is skipping, it calls skipToGroupEnd instead.
 */
package app.search

import K0.q0_2
import N0.e_2
import androidx.compose.runtime.Composer

internal val ClearIconComposable:
    Function2<Composer, Int, Unit> =
        { composed, i ->
            if (!((i and 11) == 2 && composed.skipping)) {
                q0_2.a(
                    e_2.a(),
                    "Clear Search Field",
                    composed,
                    48,
                )
            } else {
                composed.skipToGroupEnd()
            }
            Unit
        }
