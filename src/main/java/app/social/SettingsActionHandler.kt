package app.social

import androidx.compose.runtime.MutableState
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AnalyticsEvents
import app.drawing.AppHolder
import app.scanner.UriHelper
import app.settings.setChecked

class SettingsActionHandler(
    private val state: MutableState<Any?>,
    private val action: Int,
) : () -> Unit {
    /**
     * The action code picks a fixed update; any code above 4 logs a dismissal and closes the
     * dialog.
     */
    override fun invoke() {
        when (action) {
            0 -> {
                state.value = "text"
            }

            1 -> {
                state.value = false
            }

            2 -> {
                // Unlike the codes beside it, this one goes through setChecked instead of writing
                // the value directly.
                state.setChecked(false)
            }

            3 -> {
                state.value = false
            }

            4 -> {
                // This is the only branch that both logs an event and sets the state to true.
                UriHelper.getAnalytics().a(null, "q_settings_screen_show_back_color")
                state.value = true
            }

            else -> {
                val firebaseAnalytics: FirebaseAnalytics = AppHolder.firebaseAnalytics
                firebaseAnalytics.a(null, AnalyticsEvents.dialogDismissed)
                state.value = false
            }
        }
    }
}
