/*
 * Draws one swatch button for each distinct color and marks the selected one.
 */
package app.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun ItemListContent(
    selected: Color, colors: List<Color>, onSelectColor: (Color) -> Unit,
) {
    // Duplicates are removed and first-occurrence order is kept, so [red, blue, red] draws two
    // swatches.
    colors.distinct().forEach {
        ColorSwatchButton(
            color = it,
            isSelected = it == selected,
            onClick = { onSelectColor(it) },
        )
    }
}
