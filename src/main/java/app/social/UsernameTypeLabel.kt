/*
 * Labels a profile input tab with the string resource from the type's labelRes, cut with an
 * ellipsis after two lines.
 */
package app.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

class UsernameTypeLabel(
    val type: ProfileInputType
) {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(this.type.labelRes),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
