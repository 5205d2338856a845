/*
 * Shows a ColorSample of the color held in progress, recomposing when that state changes.
 */
package app.ui.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.colorpicker.ColorSample

class ProgressIndicatorContent(
    val progress: MutableState<Color>
) {
    @Composable
    operator fun invoke() {
        ColorSample(color = progress.value)
    }
}
