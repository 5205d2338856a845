/*
 * Shares one composable button label, a Text from a string resource; ValidityCardContent uses it
 * for its only button.
 */
package app.scan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ConfirmButtonLambdas {
    val confirmButtonContent: @Composable RowScope.() -> Unit = {
                Text(stringResource(2131886800))
    }
}
