/*
 * Wraps a string resource id in a callable object that renders the resolved text with a Material 3
 * Text.
 */
package app.ads2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class StringResourceTextLambda(
    private val textResId: Int
) {
        @Composable
        operator fun invoke() {
            Text(
                text = stringResource(textResId)
            )
        }
    }
