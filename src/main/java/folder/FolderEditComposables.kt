/*
 * Holds fixed Compose content lambdas that callers pass as slot content, such as button labels or
 * icons, each rendering a single Text or Icon from a string resource. Because they are vals on an
 * object, each lambda is created once and shared by every caller. The two RowScope lambdas fit
 * row-scoped slots such as button content, and the rest take no receiver.
 */
package folder

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Palette

object FolderEditComposables {
    /**
     * Shows the platform's OK text, and its RowScope receiver lets it be passed directly as button
     * content.
     */
    @JvmStatic
    val okTextButton: @Composable RowScope.() -> Unit = ({
        Text(
            stringResource(android.R.string.ok)
        )
    })

    /**
     * Same shape as the OK lambda above, but shows the platform's cancel text.
     */
    @JvmStatic
    val `lambda-234817669`: @Composable RowScope.() -> Unit = ({
        Text(
            stringResource(android.R.string.cancel)
        )
    })

    @JvmStatic
    val `lambda-1926872160`: @Composable () -> Unit = ({
        Text(
            stringResource(2131886468)
        )
    })

    /**
     * A close icon whose content description is the platform cancel text, so accessibility
     * services announce it as cancel.
     */
    @JvmStatic
    val cancelButton: @Composable () -> Unit = ({
        Icon(
            Icons.Filled.Close, stringResource(android.R.string.cancel))
    })

    /**
     * A delete icon tinted with the theme's error color, so it stands out from the other icons,
     * which use default or primary colors.
     */
    @JvmStatic
    val deleteIcon: @Composable () -> Unit = ({
        Icon(
            Icons.Outlined.Delete, stringResource(2131886466), tint = MaterialTheme.colorScheme.error
        )
    })

    @JvmStatic
    val secondaryText: @Composable () -> Unit = ({
        Text(
            stringResource(2131886470)
        )
    })

    @JvmStatic
    val `lambda-299727633`: @Composable () -> Unit = ({
        Text(
            stringResource(2131886473)
        )
    })

    @JvmStatic
    val textBlock: @Composable () -> Unit = ({
        Text(
            stringResource(2131886469))
    })

    /**
     * This palette icon's content description reuses the string resource shown by the text lambda
     * just above it.
     */
    @JvmStatic
    val `lambda-740564206`: @Composable () -> Unit = ({
        Icon(
            Icons.Filled.Palette, stringResource(2131886473)
        )
    })

    /**
     * A null content description marks this icon as decorative for accessibility, and its tint
     * follows the theme's primary color.
     */
    @JvmStatic
    val descriptionIcon: @Composable () -> Unit = ({
        Icon(
            Icons.Filled.Description, null, tint = MaterialTheme.colorScheme.primary)
    })
}
