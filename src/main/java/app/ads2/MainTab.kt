package app.ads2

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One item of the bottom tab bar: the route it opens, its icon and its label.
 */
data class MainTab(val route: String, val icon: ImageVector, @StringRes val label: Int)
