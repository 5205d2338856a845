/*
 * Draws a preview card: a header row with a primary-tinted icon and a semibold title, then a
 * full-width rounded surface hosting FolderPreviewContent. The int, name and path states are not
 * read here; they are forwarded unchanged, so the preview shows whatever values the caller holds
 * in them.
 */
package folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Preview
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class FolderInfoCard(
    val navController: MutableIntState,
    val nameState: MutableState<String>,
    val pathState: MutableState<String>,
) {
    @Composable
    fun Content() {
            val modifier = Modifier
            val padding = 16f
            // Applies 16 of padding on all sides of the outer column.
            Column(modifier.padding(padding.dp)) {
            // Only the bottom padding is set.
            Row(modifier.padding(bottom = padding.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tinted with the scheme's primary colour. The null content description leaves the
            // icon decorative.
            Icon(Icons.Filled.Preview, null, tint = MaterialTheme.colorScheme.primary)
            // The title is resolved from a string resource by its numeric ID during composition,
            // so it follows the current configuration's locale.
            val title = stringResource(2131886472)
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            }
            // The 12 dp rounded corners come from clip on the modifier rather than from the
            // Surface's shape, and the surfaceVariant fill is drawn inside that clip.
            Surface(modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(12.dp)), color = MaterialTheme.colorScheme.surfaceVariant) {
                FolderPreviewContent(navController, nameState, pathState)
            }
            }
    }
}
