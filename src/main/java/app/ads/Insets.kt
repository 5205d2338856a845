package app.ads

import androidx.compose.foundation.layout.WindowInsets

/**
 * Insets of the main scaffold's content: none, each screen keeps its own bars clear.
 */
val scaffoldInsets: WindowInsets = WindowInsets(0, 0, 0, 0)

/**
 * Insets of the tab bar when it sits above the banner: none, the spacer under the banner keeps the
 * system bar clear.
 */
val bannerBarInsets: WindowInsets = WindowInsets(0, 0, 0, 0)
