/*
 * Holds a reusable label, a Text showing the share string with 5 dp padding, for Button content
 * slots that take a RowScope lambda.
 */
package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object SpotifyButtonContent {
    val spotifyButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(app.ui.create.R.string.share), modifier = Modifier.padding(5.dp))
    }
}
