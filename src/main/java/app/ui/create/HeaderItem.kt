package app.ui.create

import androidx.compose.runtime.Composable
import header.ScreenHeader
import state.ScreenState

/**
 * Thin wrapper so the header can be used as a lazy list item.
 */
internal class HeaderItem(val screenState: ScreenState) {
    @Composable
    operator fun invoke() {
        ScreenHeader(screenState)
    }
}
