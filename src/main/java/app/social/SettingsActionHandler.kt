/*
 * Maps an action code to a write on one shared state, and the caller invokes it as a no-argument
 * click handler. Code 0 stores a text value, and codes 1 to 3 clear the state to false.
 */
package app.social

import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import app.scanner.UriHelper
import app.consent.updateFlag

class SettingsActionHandler(
    private val state: MutableState<Any?>,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                state.value = "text"
            }

            1 -> {
                state.value = false
            }

            2 -> {
                // Unlike the codes beside it, this one goes through updateFlag instead of writing
                // the value directly.
                (state as MutableState<Boolean>).updateFlag(false)
            }

            3 -> {
                state.value = false
            }

            // Code 4 is the only branch that sets the state to true, and it logs its event before
            // the write.
            4 -> {
                UriHelper.getAnalytics().logEvent("q_settings_screen_show_back_color", null)
                state.value = true
            }

            else -> {
                val firebaseAnalytics: FirebaseAnalytics = AppHolder.firebaseAnalytics
                firebaseAnalytics.logEvent(AnalyticsEvents.dialogDismissed, null)
                state.value = false
            }
        }
    }
}
