/*
 * A suspending action that saves the system theme mode together with the flag it reads from the
 * Compose state at the time it is invoked.
 */
package app.consent

import android.app.Activity
import app.ads2.ThemeMode
import app.preferences.saveThemeSettings
import androidx.compose.runtime.State

/**
 * Action for system theme selection.
 */
class ThemeSystemAction(
    private val activity: Activity,
    private val themeState: State<Boolean>
) {
    suspend operator fun invoke() {
        val currentAnalytics = themeState.readFlag()
        saveThemeSettings(activity, ThemeMode.SYSTEM, currentAnalytics)
    }
}
