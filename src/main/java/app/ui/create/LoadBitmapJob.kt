/*
 * Decodes the image behind the current uri state into the bitmap state, and is called from the
 * screen each time the uri changes.
 */
package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.InputStream

internal class LoadBitmapJob(
    val uri: MutableState<Uri?>,
    val activity: Activity,
    val bitmap: MutableState<Bitmap?>
) {
    fun run() {
        uri.value?.let {
            try {
                val inputStream: InputStream? = activity.contentResolver.openInputStream(uri.value!!)
                // decodeStream returns null for data it cannot decode, which clears any earlier
                // bitmap.
                bitmap.value = BitmapFactory.decodeStream(inputStream)
                inputStream?.close()
            } catch (e: Exception) {
                // Open or decode failures are only logged, and the bitmap keeps its previous
                // value.
                e.printStackTrace()
            }
        }
    }
}
