/*
 * Shows the timestamp state as text through the given DateTimeFormatter, in the theme's bodyMedium
 * style, so the text follows each new value the state receives.
 */
package app.ui.create

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class CreatedDateLambda(
    private val timestamp: MutableState<OffsetDateTime>,
    private val formatter: DateTimeFormatter
) {

    @Composable
    operator fun invoke() {
        Text(
            timestamp.value.format(formatter),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
