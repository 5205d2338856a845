package app.config

/**
 * Analytics event names of the settings screen.
 */
object ScanHomeViewModel {
    /** Logged with the chosen theme mode and the dynamic-colour flag. */
    const val THEME_MODE_EVENT = "q_settings_screen_theme_mode"
}
