/*
 * Holds app-wide objects that are set once at start-up (the Application, the preferences file
 * name, the Analytics instance) and are read everywhere. It also turns a decoded install referrer
 * into key/value pairs. For example, "a=1&b&k=x=y" gives a→1 and k→"x=y"; a pair with no '=' is
 * dropped, and for a repeated key the last value wins. A missing or blank utm_source then becomes
 * "(not set)".
 */
package app.drawing

import android.app.Application
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * App-wide holder set at start.
 */
object AppHolder {
    /**
     * Reading any lateinit field before it has been assigned throws
     * UninitializedPropertyAccessException, so start-up must set all three before any screen uses
     * them.
     */
    lateinit var application: Application
    /** The preferences file the ad code shares (AdsApplication.sharedPrefsName). */
    lateinit var prefsName: String
    /**
     * The settings rows log their events through this instance.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Packs a Compose colour into one ARGB Int; for example, opaque white gives 0xFFFFFFFF, which
     * is -1.
     */
    fun colorToInt(color: Color): Int = color.toArgb()

    /**
     * The key=value pairs of a decoded install referrer, e.g. "utm_source=google-play&utm_medium=organic".
     */
    fun parseReferrerParams(referrer: String): Map<String, String> =
        referrer.split('&').mapNotNull { pair ->
            pair.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() }
        }.toMap()

    /**
     * The value that follows prefix in the referrer, up to the next '&'; "" when it is absent.
     */
    fun extractReferrerValue(referrer: String, prefix: String): String =
        if (referrer.contains(prefix)) referrer.substringAfter(prefix).substringBefore('&') else ""
}

/**
 * The campaign source of parsed referrer params, "(not set)" when there is none.
 */
fun Map<String, String>.normalizeUtmSource(): String = this["utm_source"]?.takeIf { it.isNotBlank() } ?: "(not set)"
