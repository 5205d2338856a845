/*
 * Holds nullable global references, the analytics handle and small helpers.
 */
package app.scanner

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope as DrawScopeImpl
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.compose.ui.graphics.Canvas as DrawCanvas
import androidx.compose.ui.graphics.ImageBitmap as ImageBuffer

/**
 * 工具类
 */
object UriHelper {

    var instance: UriHelper? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var appSettings: ImageBuffer? = null

    var imageLoader: DrawScopeImpl? = null

    var appPreferences: DrawCanvas? = null

    /**
     * Appends size question marks separated by commas, for example 3 gives "?,?,?". A size of zero
     * or less appends nothing.
     */
    fun appendPlaceholders(size: Int, sb: StringBuilder) {
        for (i in 0 until size) {
            sb.append("?")
            if (i < size - 1) {
                sb.append(",")
            }
        }
    }

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        return firebaseAnalytics
    }

    /**
     * Never returns normally.
     */
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun <T> wrapArray(array: Array<T>): Iterator<T> = array.iterator()

}
