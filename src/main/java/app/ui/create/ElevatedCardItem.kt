/*
 * Wraps the scan date card content in a full-width elevated card with 16 dp of bottom padding. The
 * five constructor values are handed through unchanged, so the inner content sets and reads the
 * same picker flags and date states.
 */
package app.ui.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal class ElevatedCardItem(val pickerVisible: MutableState<Boolean>, val dateTime: MutableState<OffsetDateTime>, val dateFormatter: DateTimeFormatter, val alarmEnabled: MutableState<Boolean>, val endDateTime: MutableState<OffsetDateTime>) {
    @Composable
    operator fun invoke() {
        ElevatedCard(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // The inner object holds only these values, so creating it anew on each call and
            // invoking it at once keeps no state between calls.
            ScanDateCardContent(pickerVisible, dateTime, dateFormatter, alarmEnabled, endDateTime)()
        }
    }
}
