/*
 * The body of a card section, made of a heading row, a text field bound to title, a color picker
 * row and a hint line. Typing goes through a remembered ForwardingCallback of kind 0, which writes
 * each new string into title. The picker row's click goes to a remembered ColorPickerToggle over
 * expanded, and its trailing content shows the color held in items.
 */
package app.ui.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colorpicker.sectionIcon

class ScanResultCard(
    val title: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val items: MutableState<Color>
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        scope: ColumnScope
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(sectionIcon, null, tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.width(16.dp))
                Text(stringResource(2131886377), style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.height(16.dp))
            // Remembered without keys, so the same callback instance is kept across
            // recompositions.
            val onValueChange = remember { ForwardingCallback(title, 0) }
            OutlinedTextField(
                value = title.value,
                onValueChange = onValueChange as (String) -> Unit,
                modifier = Modifier.fillMaxWidth(),
                label = TextInputParts.label,
                placeholder = TextInputParts.placeholder
            )
            Spacer(Modifier.height(16.dp))
            val onPickColor = remember { ColorPickerToggle(expanded, 0) }
            ColorPickerRow(
                titleRes = 2131886375,
                onClick = onPickColor,
                content = { ProgressIndicatorContent(items)() }
            )
            Spacer(Modifier.height(8.dp))
            // This is the secondary hint text below the picker row, in the variant color and the
            // small body style.
            Text(
                stringResource(2131886376),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
