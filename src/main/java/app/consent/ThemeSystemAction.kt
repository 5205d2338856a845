package app.consent

import android.app.Activity
import app.ads2.ThemeMode
import app.preferences.saveThemeSettings
import T0.l0_2

/**
 * Action for system theme selection.
 */
class ThemeSystemAction(
    private val activity: Activity,
    private val themeState: l0_2<Boolean>
) {
    /**
     * The current flag is read first so that switching the theme rewrites the stored flag
     * unchanged, not reset.
     */
    suspend operator fun invoke() {
        val currentAnalytics = readFlag(themeState)
        saveThemeSettings(activity, ThemeMode.SYSTEM, currentAnalytics)
    }
}
