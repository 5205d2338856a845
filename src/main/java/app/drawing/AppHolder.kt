package app.drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-wide holder set at start.
 */
object AppHolder {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun colorToInt(color: Color): Int = color.toArgb()
}
