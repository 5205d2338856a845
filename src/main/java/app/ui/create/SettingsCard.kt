package app.ui.create

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * A card holding one option row: icon, title and trailing content; a tap anywhere on the row
 * calls onClick.
 */
@Composable
fun SettingsCard(icon: ImageVector, title: Int, onClick: () -> Unit, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        ListItem(
            headlineContent = { Text(stringResource(title)) },
            modifier = Modifier.clickable { onClick() },
            leadingContent = { Icon(icon, contentDescription = null) },
            trailingContent = content
        )
    }
}
