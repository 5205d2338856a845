package app.admob.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * List row with a title and a trailing radio button.
 * Clicking the row or the button calls [onClick].
 */
@Composable
internal fun TitledAction(
    title: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The row and the radio button share onClick, so both targets trigger the same action; the
    // button only shows enabled and keeps no state of its own.
    ListItem(
        headlineContent = { Text(title) },
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(vertical = 5.dp),
        trailingContent = { RadioButton(selected = enabled, onClick = onClick) }
    )
}
