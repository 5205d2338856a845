/*
 * Holds a reusable button label: a RowScope content lambda that shows the enter_action string as
 * plain Text.
 */
package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.openconnect.R

object ActionButtonContent {
    val actionButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.enter_action))
    }
}
