package app.ui.create

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The save glyph of the beautify screen's top bar action.
 */
object TopBarIcons {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }
}
