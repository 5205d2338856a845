package app.config

import androidx.compose.foundation.layout.WindowInsets

/**
 * Defaults shared by the full-screen scaffolds.
 */
object ScreenDefaults {
    /** The activities do not draw behind the system bars, so the content takes no extra insets. */
    val contentInsets = WindowInsets(0, 0, 0, 0)
}
