/*
 * Provides icon-button content: an outlined close icon tinted with the theme's onSurfaceVariant
 * colour.
 */
package app.colorpicker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object CancelIconButtonLambdas {
    /**
     * The content description comes from the platform's android.R cancel string rather than the
     * app's own resources, so the system's localized label is used.
     */
    val cancelIconButtonLambda: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Close,
            contentDescription = stringResource(id = android.R.string.cancel),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
