/*
 * Holds the settings screen's composable pieces as lambda values on one object, so each is created
 * once and passed around as a slot argument instead of being called. For example,
 * AlertDialogContent passes cancelButtonContent straight to IconButton. The LazyItemScope lambdas
 * fit a lazy list's item content, the RowScope one fits a button's row slot, and the plain ones
 * fit title or icon slots. Apart from versionText, their text comes from string resources looked
 * up by id during composition.
 */
package app.consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads2.ThemeAnalytics

object SettingsComposables {
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131886203))
    }

    val titleText: @Composable () -> Unit = {
        Text(text = stringResource(2131886833))
    }

    val subtitleText: @Composable () -> Unit = {
        Text(text = stringResource(2131886834))
    }

    /**
     * The content description comes from the platform's cancel string, so screen readers can
     * announce a button that shows only the close icon.
     */
    val cancelButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(android.R.string.cancel))
    }

    val sectionHeader: @Composable LazyItemScope.() -> Unit = { Text( stringResource(2131886824), Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium ) }

    val dividerItem: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(Modifier.padding(horizontal = 20.dp), DividerDefaults.Thickness, MaterialTheme.colorScheme.outlineVariant) }

    val sectionItem: @Composable LazyItemScope.() -> Unit = { Text( stringResource(2131886823), Modifier.padding(20.dp), style = MaterialTheme.typography.titleMedium ) }

    /**
     * This is a fixed literal rather than a resource, and licenseItem shows it through its
     * iconContent slot.
     */
    val versionText: @Composable () -> Unit = { Text(text = "1.2.1", fontSize = 14.sp) }

    val licenseItem: @Composable LazyItemScope.() -> Unit = { ThemeAnalytics.NavigationItem( rememberVectorPainter(Icons.Outlined.Info), 2131886836, iconContent = versionText ) }

    val spacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(30.dp)) }
}
