/*
 * Holds three composable slots for the exit confirmation dialog: a title, a close icon labelled
 * with the platform cancel string, and a body message.
 */
package app.ads2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogLambdas {
    val titleLambda: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.confirm_exit))
    }

    val cancelLambda: @Composable () -> Unit = @Composable {
        Icon(Icons.Filled.Close, stringResource(android.R.string.cancel))
    }

    /**
     * The body text uses the theme's onBackground color, so it follows the active color scheme.
     */
    val bodyLambda: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.sure_to_exit), color = MaterialTheme.colorScheme.onBackground)
    }
}
