/*
 * Resolves the search_label string resource through the current Context and passes it to b2_2.c,
 * with nulls, zeros and false for the other arguments.
 */
@file:OptIn(InternalComposeApi::class)

package app.search

import K0.b2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

internal val SearchLabelComposable:
    Function2<Composer, Int, Unit> =
        { composed, i ->
            if (!((i and 11) == 2 && composed.skipping)) {
                // Reading LocalContext inside composition picks up the Context active at this
                // point. The string is looked up again on each run that is not skipped.
                val text = composed.consume(LocalContext).getString(R.string.search_label)
                b2_2.c(
                    text,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composed,
                    0,
                    0,
                    65534,
                )
            } else {
                composed.skipToGroupEnd()
            }
            Unit
        }
