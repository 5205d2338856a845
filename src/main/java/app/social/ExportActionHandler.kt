/*
 * Holds two click actions in one no-argument function, and the public constructor used decides
 * which one runs. The launcher form reads a format string and starts the launcher with a matching
 * MIME type. The context form logs an exit event, sets a Boolean state to false and finishes the
 * host activity.
 */
package app.social

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import app.admob.ui.findActivity
import androidx.activity.compose.ManagedActivityResultLauncher

class ExportActionHandler private constructor(
    private val kind: Int,
    private val textState: MutableState<*>,
    private val sink: Any,
) : () -> Unit {

    constructor(state: MutableState<Boolean>, context: Context) : this(1, state, context)

    constructor(bussines: ManagedActivityResultLauncher<String, *>, state: MutableState<String>) : this(0, state, bussines)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Only the exact value csv gives the comma-separated type, so any other string,
                // including CSV, gives text/plain.
                val mimeType = if ((textState.value as String) == "csv") "text/comma-separated-values" else "text/plain"
                (sink as ManagedActivityResultLauncher<String, *>).launch(mimeType)
            }
            else -> {
                val firebaseAnalytics: FirebaseAnalytics = AppHolder.firebaseAnalytics
                firebaseAnalytics.logEvent(AnalyticsEvents.appExit, null)
                (textState as MutableState<Boolean>).value = false
                (sink as Context).findActivity().finish()
            }
        }
    }
}
