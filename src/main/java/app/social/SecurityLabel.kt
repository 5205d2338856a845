/*
 * Labels a security tab with the raw enum constant name, cut with an ellipsis after two lines.
 */
package app.social

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class SecurityLabel(
    val type: SecurityType
) {
    @Composable
    operator fun invoke() {
        Text(
            this.type.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}
