/*
 * Draws one list row for a saved code. BarcodeUtils.classifyParsedResult picks the row's icon and
 * label from the type name and parsed text. Next to the icon, the row shows the parsed text, the
 * creation time, the label and a star mark when star is 1. Tap and long-press go to the caller's
 * callbacks. An optional switch shows the model's checked state and reports toggles through
 * onChange.
 */
package app.folder.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.folder.viewmodel.FolderDetailViewModel.CreatedCodeModel
import app.ui.BarcodeUtils
import app.ui.formatDateTime
import app.ui.toEpochMillis
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text

/**
 * Carries the experimental foundation API requirement of combinedClickable, so callers must opt in
 * as well.
 */
@ExperimentalFoundationApi
@Composable
fun CodeEntityRow(model: CreatedCodeModel, showSwitch: Boolean, onLongClick: () -> Unit, onItemClick: () -> Unit, onChange: (Boolean) -> Unit) {
    val code = model.entity
    // Computed on every recomposition. The result supplies both the leading icon and the type
    // label in the second line.
    val barcodeUtils = BarcodeUtils.classifyParsedResult(code.typeName, code.parsedText)
    Row(
        Modifier.combinedClickable(onClick = onItemClick, onLongClick = onLongClick).fillMaxWidth(1f).padding(20.dp, 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(barcodeUtils.iconRes), null,
            Modifier.size(48.dp)
        )
        Spacer(Modifier.size(15.dp))
        // weight(1f) gives the text column only the space left after the 48dp icon, the 15dp gap
        // and the optional switch. Long texts are then ellipsized instead of pushing the switch
        // out.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Text(text = code.parsedText, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
            Spacer(Modifier.size(4.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                // createdAt is converted to epoch milliseconds before formatting. Date and type
                // label share one line, separated by a dot.
                Text(text = formatDateTime(toEpochMillis(code.createdAt)), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                Text("·", Modifier.padding(horizontal = 8.dp))
                Text(text = stringResource(barcodeUtils.labelRes), overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                // Only the exact value 1 shows the star. Any other value, such as 0 or 2, shows
                // neither the icon nor its extra separator.
                if (code.star == 1) {
                    Text("·", Modifier.padding(horizontal = 8.dp))
                    Icon(
                        starIcon(), null,
                        Modifier.size(18.dp)
                    )
                }
            }
        }
        // The switch shows model.checked and never changes it itself. The caller must update the
        // model in onChange, or the switch stays where it was.
        if (showSwitch) {
            Switch(checked = model.checked, onCheckedChange = onChange)
        }
    }
}
