/*
 * Holds three shared composable text slots from string resources: PasswordCardContent uses the
 * first as its field label and the two RowScope ones for its cancel and decrypt buttons.
 */
package app.scan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogLambdas {
    val headerContent: @Composable () -> Unit = {
                Text(stringResource(2131886797))
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
                Text(stringResource(2131886794))
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
                Text(stringResource(2131886795))
    }
}
