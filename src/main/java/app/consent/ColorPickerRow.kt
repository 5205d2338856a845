/*
 * Draws a swatch of the current foreground colour; clicking it sets the shared picker flag to
 * true, so whatever observes that same MutableState can show the picker.
 */
package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.colorpicker.ColorSwatchButton
import app.settings.ColorState

/* -------------------------------------------------------------- */
/*  Colour swatch that opens the picker when clicked            */
/* -------------------------------------------------------------- */
class ColorPickerRow(
  private val colorsState: State<ColorState>,

  private val pickerVisibleState: MutableState<Boolean>
) {
  // Preview swatch button
  @Composable
  fun Content() {
    val h = 30.dp
    // Reading colorsState.value here makes the swatch recompose whenever the colour state changes.
    ColorSwatchButton(h, false, colorsState.value.fore) { pickerVisibleState.updateFlag(true) }
  }
}
