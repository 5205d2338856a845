/*
 * Holds fixed composable lambdas for a scanning-history title and icon. Each lambda is a single
 * object, so the same instance is passed on every recomposition.
 */
package app.folder.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.scanHistoryIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

object ListComposables {

    val listTitleLambda: @Composable () -> Unit = {
        Text(
            stringResource(R.string.scanning_history)
        )
    }

    val listIconLambda: @Composable () -> Unit = {
        Icon(
            scanHistoryIcon, contentDescription = null
        )
    }
}
