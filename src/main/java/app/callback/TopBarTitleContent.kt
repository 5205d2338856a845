/*
 * Draws the star icon: a filled star in the theme's primary color when viewModel.star equals 1,
 * otherwise an outlined star in the surrounding content color.
 */
package app.callback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.entity.CodeScannedEntity
import app.R

class TopBarTitleContent(
    private val viewModel: CodeScannedEntity
) {
    @Composable
    fun invoke(){
        // Any star value other than 1, such as 0 or 2, gives the outline; the details string is
        // the description in both cases.
        val icon = if (viewModel.star == 1) Icons.Filled.Star else Icons.Outlined.StarBorder
        val title = stringResource(R.string.details)
        val tint = if(viewModel.star == 1) MaterialTheme.colorScheme.primary else LocalContentColor.current
        Icon(icon, title, tint = tint)
    }
}
