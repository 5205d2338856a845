/*
 * Wraps a SocialItem so its label string resource shows as text that is cut with an ellipsis after
 * two lines.
 */
package app.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

class EnumLabelContent(private val item: SocialItem) {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(item.label), overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}
