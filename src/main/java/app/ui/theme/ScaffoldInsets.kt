package app.ui.theme

import androidx.compose.foundation.layout.WindowInsets

object ScaffoldInsets {
    /**
     * Insets of a screen's scaffold content: none, the main scaffold around it keeps the bars clear.
     */
    val content: WindowInsets = WindowInsets(0, 0, 0, 0)
}
