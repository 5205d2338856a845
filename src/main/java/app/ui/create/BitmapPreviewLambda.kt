/*
 * Draws the state's bitmap as a 40dp image inset by 4dp, so the picture itself gets 32dp. Nothing
 * is drawn while the value is null.
 */
package app.ui.create

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp

class BitmapPreviewLambda(
    private val bitmap: MutableState<Bitmap?>
) {

    @Composable
    operator fun invoke() {
        if (bitmap.value != null) Image(
            bitmap.value!!.asImageBitmap(), null,
            Modifier.size(40.dp).padding(4.dp)
        )
    }
}
