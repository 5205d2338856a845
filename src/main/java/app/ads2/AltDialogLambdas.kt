/*
 * Holds two reusable composable slots for the alternative exit confirmation dialog: a title text
 * and a close icon whose accessibility label is the platform cancel string.
 */
package app.ads2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object AltDialogLambdas {
    val titleLambda: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.confirm_exit_alt))
    }

    val cancelLambda: @Composable () -> Unit = @Composable {
        Icon(Icons.Filled.Close, stringResource(android.R.string.cancel))
    }
}
