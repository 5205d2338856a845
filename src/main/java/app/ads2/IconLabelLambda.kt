/*
 * Draws a 24dp icon whose accessibility description comes from the same string resource as its
 * label, or draws nothing when no painter is given.
 */
package app.ads2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class IconLabelLambda(
    private val painter: Painter?,
    private val labelResId: Int
) {
        @Composable
        operator fun invoke() {
            // A null painter leaves the slot empty instead of failing.
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = stringResource(labelResId),
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
