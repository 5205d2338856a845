/*
 * Keeps one composable lambda for a column section header in an object, so every caller shares the
 * same instance.
 */
package app.ui.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Title of the beautify screen's gradient section.
 */
object CreateScreenItemLambdas {
    /**
     * Same layout as the other section headers: 16 dp padding and the titleMedium style.
     */
    val headerContent: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.gradient_colors),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
