/*
 * Supplies the confirm and dismiss button labels as row-scoped composable slots, using the
 * platform's own OK and Cancel strings.
 */
package app.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object DatePickerButtons {
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.ok))
    }
    val dismissButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(android.R.string.cancel))
    }
}
