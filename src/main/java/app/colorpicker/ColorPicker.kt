/*
 * Shows a modal dialog that offers twelve fixed colours, and a circular swatch for showing them.
 * The dialog is shown or hidden through a shared MutableState flag. Every way out clears that flag
 * before it calls onPicked, so the caller only has to handle the colour or null.
 */
@file:JvmName("ColorPickerKt")

package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The colours the picker offers, in rows of four. */
private val pickerColors = listOf(
    Color.Black, Color.DarkGray, Color.Gray, Color.White,
    Color.Red, Color(0xFFFF9800), Color.Yellow, Color.Green,
    Color.Cyan, Color.Blue, Color(0xFF9C27B0), Color.Magenta,
)

/**
 * Colour picker shown while visible is true. Tapping a colour hands it to onPicked and closes the
 * dialog; cancel or a tap outside closes it and hands null, so the caller chooses its fallback.
 */
@Composable
fun ColorPickerDialog(visible: MutableState<Boolean>, initial: Color, onPicked: (Color?) -> Unit) {
    // Nothing is composed while the flag is false, so callers show the dialog by setting the flag
    // to true.
    if (!visible.value) return
    // There is no confirm button; picking a swatch is the confirmation.
    AlertDialog(
        onDismissRequest = {
            visible.value = false
            onPicked(null)
        },
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = {
                visible.value = false
                onPicked(null)
            }) { Text(stringResource(android.R.string.cancel)) }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The twelve colours split into three rows of four, for example Black, DarkGray,
                // Gray, White in the first row.
                pickerColors.chunked(4).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // initial is passed to each row, which lets it mark the current colour.
                        ItemListContent(initial, row) { color ->
                            visible.value = false
                            // The flag is cleared before the callback, so the dialog has already
                            // been told to close when the caller gets the colour.
                            onPicked(color)
                        }
                    }
                }
            }
        }
    )
}

/**
 * A round colour swatch; the selected one has a thicker ring. A tap calls onClick.
 */
@Composable
fun ColorSwatchButton(size: Dp = 40.dp, isSelected: Boolean, color: Color, onClick: () -> Unit) {
    // The border sits ahead of the background in the chain, so the ring is drawn over the fill.
    // The clickable sits after size, so the whole square box answers taps.
    Box(
        Modifier
            .size(size)
            .border(if (isSelected) 3.dp else 1.dp, Color.Gray, CircleShape)
            .background(color, CircleShape)
            .clickable(onClick = onClick)
    )
}
