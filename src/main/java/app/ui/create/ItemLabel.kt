/*
 * Shows the string for the given resource id as body-large text, so labelRes must name a string
 * resource.
 */
package app.ui.create

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun ItemLabel(labelRes: Int) {
    Text(
        stringResource(labelRes),
        style = MaterialTheme.typography.bodyLarge,
    )
}
