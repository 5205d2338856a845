/*
 * Draws either a Bitmap or a LogoOption's image, chosen by kind.
 */
package app.ui.create

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import app.colorpicker.LogoItem
import app.model.LogoOption

class ImageOrLogoSlot(
    val logo: Any?,
    val kind: Int
) {
    @Composable
    operator fun invoke(
        scope: Any
    ) {
        // Kind 0 expects a nullable Bitmap and shows nothing for null; every other kind casts logo
        // to LogoOption and throws on any other type.
        if (kind == 0) {
            val bitmap = logo as Bitmap?
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), null)
            }
        } else {
            LogoItem((logo as LogoOption).image)
        }
    }
}
