/*
 * Logs a flag-change analytics event with the new value under "param1", then writes that value
 * into the shared Compose state.
 */
package app.ads2

import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import android.os.Bundle

class AnalyticsFlagListener(val flagState: androidx.compose.runtime.MutableState<Boolean>) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("param1", value)
        }

        val firebaseAnalytics = AppHolder.firebaseAnalytics

        firebaseAnalytics.logEvent(AnalyticsEvents.flagChanged, bundle)
        // Set after logging, so the event is sent on every call, even when the value is unchanged.
        flagState.value = value
    }
}
