/*
 * Offers two text contents for button rows: a plain one_time_2 label, and a delete_2 label drawn
 * in the theme's error colour that sets it apart from the plain one.
 */
package app.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonLambdas {
    val plainButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.one_time_2))
    }

    val tintedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.delete_2),
            color = MaterialTheme.colorScheme.error
        )
    }
}
