/*
 * Lays out the body of the validity dialog card. It shows a title in the theme's error color, then
 * a message built from a string resource with the two date strings, then a single right-aligned
 * button that calls onDismiss.
 */
package app.scan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ValidityCardContent(
    val validFromDate: String,
    val validUntilDate: String,
    val onDismiss: () -> Unit
) {
    @Composable
    fun invoke(cardScope: ColumnScope) {
            Column(Modifier.padding(16.0f.dp), Arrangement.Top, Alignment.Start) {
            val title = stringResource(2131886801)
            val titleStyle = MaterialTheme.typography.titleLarge
            Text(title, color = MaterialTheme.colorScheme.error, style = titleStyle)
            Spacer(Modifier.height(8.0f.dp))
            // The two dates fill the resource's format arguments in order, valid-from first. They
            // are inserted exactly as given, with no parsing or reformatting.
            Text(stringResource(2131886799, validFromDate, validUntilDate), style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(16.0f.dp))
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            Row(rowModifier, Arrangement.End, Alignment.Top) {
            Button(onDismiss, content = ConfirmButtonLambdas.confirmButtonContent)
            }
            }
    }
}
