/*
 * Maps each preferences snapshot to a ThemeMode parsed from the stored name that saveThemeSettings
 * writes.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import app.ads2.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow(private val upstream: Flow<Preferences>) : Flow<ThemeMode> {
    override suspend fun collect(collector: FlowCollector<ThemeMode>) {
        upstream.collect { preferences ->
            val themeMode = try {
                // An absent key falls back to SYSTEM's name; an unknown stored name makes valueOf
                // throw, which is caught below.
                ThemeMode.valueOf(preferences[PreferencesKeys.THEME_MODE] ?: ThemeMode.SYSTEM.name)
            } catch (e: Exception) {
                ThemeMode.SYSTEM
            }
            collector.emit(themeMode)
        }
    }
}
