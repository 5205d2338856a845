/*
 * Holds fixed composable lambdas for a history title and icon, created once and reused as slot
 * content.
 */
package app.folder.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.historyIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

object ComposableSingletons {
    val titleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.history)
        )
    }

    /**
     * With a null contentDescription, accessibility services treat the icon as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            historyIcon, contentDescription = null
        )
    }
}
