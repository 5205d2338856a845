/*
 * Resolves the stored language, country and variant into the closest locale listed in
 * LOCALIZED_FLAGS, emitting one Locale per preferences snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserLanguageFlow(private val upstream: Flow<Preferences>) : Flow<Locale> {
    override suspend fun collect(collector: FlowCollector<Locale>) {
        upstream.collect { preferences ->
            val currentLanguage = preferences[PreferencesKeys.LANGUAGE] ?: Locale.getDefault().language
            // Each part falls back to the device default on its own, so a stored language with no
            // country key uses the default country.
            val currentCountry = preferences[PreferencesKeys.COUNTRY] ?: Locale.getDefault().country
            val currentVariant = preferences[PreferencesKeys.VARIANT] ?: Locale.getDefault().variant
            // Example: stored pt, BR with an empty variant fails the first two passes and matches
            // pt-PT in the third, since both variants are empty.
            val flags = LOCALIZED_FLAGS.map { it.locale }
            // Closest supported locale: exact match, then language with country, language with variant,
            // language only, and finally the first supported locale.
            val selectedFlag = flags.firstOrNull { (it.language == currentLanguage && it.country == currentCountry && it.variant == currentVariant) }
                ?: flags.firstOrNull { (it.language == currentLanguage && it.country == currentCountry) }
                ?: flags.firstOrNull { (it.language == currentLanguage && it.variant == currentVariant) }
                ?: flags.firstOrNull { it.language == currentLanguage }
                ?: flags.first()
            collector.emit(selectedFlag)
        }
    }
}
