/*
 * Draws one list row for a scanned code: a type icon, then a column with the parsed text above a
 * line holding the creation time, the type label and an optional star, then an optional selection
 * switch. The barcode type is classified on each composition from the entity's type name and raw
 * text, and it supplies both the icon and the label. A tap calls onItemClick, a long press calls
 * onStarChange, and the switch reports through onSelectedChange. The caller owns all state, so the
 * row only reflects model.checked and entity.star.
 */
package app.folder.list

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.BarcodeUtils
import app.ui.formatDateTime
import app.ui.toEpochMillis
import app.folder.viewmodel.FolderDetailViewModel.ScannedCodeModel
import androidx.compose.ui.res.stringResource

@Composable
fun renderModelItem(
    model: ScannedCodeModel,
    showSwitch: Boolean,
    onStarChange: (() -> Unit)?,
    onItemClick: () -> Unit,
    onSelectedChange: ((Boolean) -> Unit)?
) {
    val entity = model.entity
    val type = BarcodeUtils.classifyParsedResult(entity.typeName , entity.rawText)
    val textStyle = MaterialTheme.typography
    // The clickable modifier comes before padding, so the whole padded area responds to touches; a
    // null onStarChange leaves long press unhandled.
    Row(
        modifier = Modifier
            .combinedClickable(onClick = onItemClick, onLongClick = onStarChange)
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, top = 15.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(type.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.size(15.dp))
        // weight(1f) gives the text column all the width left after the icon and switch, so long
        // text is cut with an ellipsis instead of pushing the switch off-screen.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = entity.parsedText,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle.bodyLarge
            )
            Spacer(modifier = Modifier.size(4.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = formatDateTime(toEpochMillis(entity.createdAt)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle.bodyMedium
                )
                Text(text = "·", modifier = Modifier.padding(horizontal = 8.dp))
                Text(
                    text = stringResource(type.labelRes),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle.bodyMedium
                )
                // The star marker appears only when star equals exactly 1; any other value hides
                // it.
                if (entity.star == 1) {
                    Text(text = "·", modifier = Modifier.padding(horizontal = 8.dp))
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
            }
        }
        if (showSwitch) {
            // A null onSelectedChange makes the switch display-only: it shows model.checked but
            // does not react to taps.
            Switch(
                checked = model.checked,
                onCheckedChange = onSelectedChange
            )
        }
    }
}
