/*
 * Builds a clickable navigation list row from an icon, a label resource and optional trailing
 * content, and sends a Firebase Analytics event when a theme mode is chosen.
 */
package app.ads2

import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.config.ScanHomeViewModel
import app.drawing.AppHolder

object ThemeAnalytics {
    @Composable
    fun NavigationItem(
        painter: Painter?,
        labelResId: Int,
        onClick: (() -> Unit)? = null,
        iconContent: (@Composable () -> Unit)? = null
        ) {
        // Clicks are disabled when onClick is null. Remembering the wrapper keyed on onClick keeps
        // the same lambda across recompositions until the callback changes.
        val modifier = (
            Modifier.clickable(
                enabled = onClick != null,
                onClick = remember(onClick) { { onClick?.invoke() } }
            )
            ).padding(vertical = 5.dp)
        ListItem(
            headlineContent = { StringResourceTextLambda(labelResId)() },
            modifier = modifier,
            leadingContent = { IconLabelLambda(painter, labelResId)() },
            trailingContent = iconContent
        )
    }

    fun logThemeSelected(themeMode: ThemeMode, selected: Boolean) {
        // The event carries the enum constant's name and the selected flag as the string "true" or
        // "false".
        val params = Bundle().apply {
            putString("param1", themeMode.name)
            putString("param2", selected.toString())
        }
        AppHolder.firebaseAnalytics.logEvent(ScanHomeViewModel.THEME_MODE_EVENT, params)
    }
}
