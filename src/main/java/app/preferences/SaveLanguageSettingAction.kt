/*
 * Persists a chosen locale as separate language, country and variant entries, which
 * UserLanguageFlow reads back.
 */
package app.preferences

import app.drawing.AppHolder
import androidx.datastore.preferences.core.edit
import java.util.Locale

class SaveLanguageSettingAction(
    private val locale: Locale,
) {
    suspend fun save() {
        PreferencesKeys.dataStore(AppHolder.application).edit { prefsEditor ->
            prefsEditor[PreferencesKeys.LANGUAGE] = locale.language
            // Empty country or variant strings are stored as they are, not removed.
            prefsEditor[PreferencesKeys.COUNTRY] = locale.country
            prefsEditor[PreferencesKeys.VARIANT] = locale.variant
        }
    }
}
