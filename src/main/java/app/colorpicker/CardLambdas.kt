/*
 * Draws card content as one padded, full-width row: a circular badge with a plus icon, a 16 dp
 * gap, then a semibold title in the primary colour. The ColumnScope receiver lets it fill the
 * content slot of a column-based container; it reads only theme colours, typography and a string
 * resource, and keeps no state of its own.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object CardLambdas {
    val cardLambda: @Composable ColumnScope.() -> Unit = {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48 dp circle uses the primary colour at 10% alpha as a pale fill; clip comes
            // before background so the fill is cut to the circle shape.
            Box(
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(
                        MaterialTheme.colorScheme.primary
                            .copy(alpha = 0.1f)
                    ), contentAlignment = Alignment.Center
            ) {
                // A null content description leaves the icon unlabelled for accessibility, so the
                // title beside it carries the meaning.
                Icon(
                    Icons.Outlined.Add,
                    null,
                    Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Spacer(Modifier.width(16.dp))
            Text(
                stringResource(R.string.should_set_new_alarm),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
