/*
 * Passes v_2.a(), the text "Search Icon" and 48 to q0_2.a. When the changed bits show no change
 * while the composer skips, it calls skipToGroupEnd instead.
 */
package app.search

import K0.q0_2
import N0.v_2
import androidx.compose.runtime.Composer

internal val SearchIconAltComposable:
    Function2<Composer, Int, Unit> =
        { composed, i ->
            if (!((i and 11) == 2 && composed.skipping)) {
                q0_2.a(
                    v_2.a(),
                    "Search Icon",
                    composed,
                    48,
                )
            } else {
                composed.skipToGroupEnd()
            }
            Unit
        }
