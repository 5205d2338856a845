package app.consent

import android.app.Activity
import app.ads2.ThemeMode
import app.preferences.saveThemeSettings
import T0.l0_2

/**
 * Action for light theme selection.
 */
class ThemeLightAction(
    private val activity: Activity,
    private val themeState: l0_2<Boolean>
) {
    /**
     * The current flag is read first so that saving the light theme keeps the stored flag as it
     * is.
     */
    suspend operator fun invoke() {
        val currentAnalytics = readFlag(themeState)
        saveThemeSettings(activity, ThemeMode.LIGHT, currentAnalytics)
    }
}
