/*
 * Supplies one RowScope composable that renders the calendar string resource as button content.
 */
package app.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonLambdas {
    val buttonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.calendar))
    }
}
