/*
 * Draws a Material 3 button with a rounded shape, primary-container colors, an optional leading
 * icon and a one-line label taken from a string resource. ActionButton passes its arguments by
 * name to ActionButtonLayout, which builds the button.
 */
@file:JvmName("ActionButtonKt")

package app.colorpicker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(
    modifier: Modifier, icon: ImageVector?, labelRes: Int, onClick: () -> Unit,
) {
    // Arguments are passed by name, so the different parameter order between the two functions
    // cannot mix them up.
    ActionButtonLayout(
        icon = icon, labelRes = labelRes,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
fun ActionButtonLayout(
    icon: ImageVector?, labelRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) = Button(
    onClick = onClick,
    modifier = modifier,
    shape = RoundedCornerShape(12),
    colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
    ),
) {
    // With a null icon, neither the icon nor the 6dp gap is drawn, so the label starts right at
    // the button's content padding.
    if (icon != null) {
        // The content description is null, so the icon is decorative and the text label names the
        // action.
        Icon(icon, null, Modifier.size(18.dp))
        Spacer(Modifier.width(6.dp))
    }

    Text(
        stringResource(labelRes), style = MaterialTheme.typography.labelSmall, fontWeight = FontWeight.Medium,
        maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}
