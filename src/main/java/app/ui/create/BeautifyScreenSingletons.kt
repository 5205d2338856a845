/*
 * Holds one composable lambda for a lazy list item in an object, so every use shares the same
 * instance instead of building a new one.
 */
package app.ui.create

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The beautify list's last item: room for the navigation bar, which the screen's scaffold leaves
 * to its content.
 */
object BeautifyScreenSingletons {
    /**
     * The spacer's height follows the navigation bar inset, so it grows with the bar and is zero
     * where the bar takes no height.
     */
    val bottomItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
