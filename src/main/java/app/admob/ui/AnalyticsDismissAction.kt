/*
 * Logs the dismiss analytics event with no parameters, sets the shared visibility state to false,
 * then runs the caller's dismiss callback, in that order.
 */
package app.admob.ui

import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import androidx.compose.runtime.MutableState

class AnalyticsDismissAction(
    @JvmField val visibleState: MutableState<Boolean>, @JvmField val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        AppHolder.firebaseAnalytics.logEvent(AnalyticsEvents.dismiss, null)
        visibleState.value = false
        onDismiss()
    }
}
