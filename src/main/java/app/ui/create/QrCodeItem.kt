/*
 * A lazy-list item that feeds showBackgroundPreview. Label and fontSize go through as state
 * objects. The colors, margins and optional bitmap are read here and passed as plain values, so a
 * change in any of them recomposes this item.
 */
package app.ui.create

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.entity.CodeCreatedEntity
import app.model.ColorPalette

class QrCodeItem(
    val label: MutableState<String>,
    val fontSize: MutableIntState,
    val style: CodeCreatedEntity,
    val foreground: MutableState<Color>,
    val background: MutableState<Color>,
    val palette: ColorPalette,
    val accent: MutableState<Color>,
    val secondary: MutableState<Color>,
    val marginTop: MutableIntState,
    val marginBottom: MutableIntState,
    val marginStart: MutableIntState,
    val marginEnd: MutableIntState,
    val qrBitmap: MutableState<Bitmap?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // The preview encodes the code's raw text, as the result screen does.
        val content = style.rawText
        // Each of the four colors and four margins is read into a local before the call, so the
        // preview gets values rather than state holders.
        val foregroundColor = foreground.value
        val backgroundColor = background.value
        val accentColor = accent.value
        val secondaryColor = secondary.value
        val top = marginTop.intValue
        val bottom = marginBottom.intValue
        val start = marginStart.intValue
        val end = marginEnd.intValue
        // qrBitmap may hold null, and it is forwarded unchanged.
        val bitmap = qrBitmap.value
        showBackgroundPreview(label, fontSize, content, foregroundColor, backgroundColor, palette, accentColor, secondaryColor, top, bottom, start, end, bitmap)
    }
}
