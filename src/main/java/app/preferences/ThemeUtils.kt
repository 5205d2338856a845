/*
 * Writes the theme mode and dark flag in one edit, so ThemeModeFlow and DynamicColorFlow see both
 * values change together.
 */
package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.ads2.ThemeMode

suspend fun saveThemeSettings(
    context: Context,
    themeMode: ThemeMode,
    dark: Boolean
) {
    PreferencesKeys.dataStore(context).edit { prefsEditor ->
        prefsEditor[PreferencesKeys.THEME_MODE] = themeMode.name
        prefsEditor[PreferencesKeys.DARK] = dark
    }
}
