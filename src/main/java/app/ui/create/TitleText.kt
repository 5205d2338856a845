/*
 * Shows a vector icon with 24 dp padding on every side. The given string resource serves as its
 * content description, which accessibility services read aloud.
 */
package app.ui.create

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun TitleIcon(icon: ImageVector, descriptionRes: Int) {
    Icon(icon, stringResource(descriptionRes), Modifier.padding(24.dp))
}
