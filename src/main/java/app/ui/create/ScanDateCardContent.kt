/*
 * Lays out a card body with a titled header row, two tappable date rows and a short description.
 * Tapping the first row sets pickerVisible to true and tapping the second sets alarmEnabled to
 * true; this code only sets those flags and never clears them. Each row shows its date formatted
 * with the shared formatter, and because the text reads dateTime.value and endDateTime.value,
 * assigning either state redraws its row.
 */
package app.ui.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.qrbarcode.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class ScanDateCardContent(val pickerVisible: MutableState<Boolean>, val dateTime: MutableState<OffsetDateTime>, val dateFormatter: DateTimeFormatter, val alarmEnabled: MutableState<Boolean>, val endDateTime: MutableState<OffsetDateTime>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description because the title text beside it already
                // names the card.
                Icon(imageVector = Icons.Outlined.DateRange, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = stringResource(R.string.scan_date_title), style = MaterialTheme.typography.titleMedium)
            }
            Spacer(modifier = Modifier.height(16.dp))
            DateTimeSettingRow(
                titleRes = 2131886368,
                onClick = remember { { pickerVisible.value = true } },
                trailing = { Text(text = dateTime.value.format(dateFormatter)) }
            )
            DateTimeSettingRow(
                titleRes = 2131886370,
                onClick = remember { { alarmEnabled.value = true } },
                trailing = { Text(text = endDateTime.value.format(dateFormatter)) }
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The description uses the muted onSurfaceVariant color and a small body style so it
            // reads as secondary to the two rows above it.
            Text(text = stringResource(R.string.scan_date_desc), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** One row of the card: its title, a trailing value, and a tap anywhere on the row. */
@Composable
internal fun DateTimeSettingRow(titleRes: Int, onClick: () -> Unit, trailing: @Composable () -> Unit) =
    ClickableRow(labelRes = titleRes, onClick = onClick, trailing = trailing)
