package app.ads2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Draws the back icon button that calls onClose.
 */
class CrossroadWrapper(val onClose: Function0<Unit>) {

    @Composable
    fun Content() {
            val contentBinder = CrossroadComposables.backIconContent

            IconButton(
                onClose, content = contentBinder
            )
    }
}
