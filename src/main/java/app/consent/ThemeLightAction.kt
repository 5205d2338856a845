package app.consent

import android.app.Activity
import app.ads2.ThemeMode
import app.preferences.saveThemeSettings
import androidx.compose.runtime.State

/**
 * Action for light theme selection.
 */
class ThemeLightAction(
    private val activity: Activity,
    private val themeState: State<Boolean>
) {
    /**
     * The current flag is read first so that saving the light theme keeps the stored flag as it
     * is.
     */
    suspend operator fun invoke() {
        val currentAnalytics = themeState.readFlag()
        saveThemeSettings(activity, ThemeMode.LIGHT, currentAnalytics)
    }
}
