/*
 * Renders the preview content for the state's current value, inset by the shared content padding.
 */
package locale

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SwitchPreviewContent(val state: PreviewState) {
    @Composable
    operator fun invoke() {
        PreviewDefaults.Content(state.value(), Modifier.padding(LayoutDefaults.ContentPadding))
    }
}
