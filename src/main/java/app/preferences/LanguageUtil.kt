package app.preferences

import android.content.Context
import android.content.res.Configuration
import app.drawing.AppHolder
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.flow.first

/**
 * Order matters: the first entry is the final fallback for unmatched languages, and earlier
 * entries win ties at each matching stage.
 */
val LOCALIZED_FLAGS = listOf(
    LocalizedFlag(Locale("en"), "\uD83C\uDDFA\uD83C\uDDF8"), // English (US)
    LocalizedFlag(Locale("ar", "AR"), "\uD83C\uDDF8\uD83C\uDDE6"), // Arabic
    LocalizedFlag(Locale("bn", "BD"), "\uD83C\uDDE7\uD83C\uDDE9"), // Bengali (Bangladesh)
    LocalizedFlag(Locale("cs", "CZ"), "\uD83C\uDDE8\uD83C\uDDFF"), // Czech (Czech Republic)
    LocalizedFlag(Locale("da", "DK"), "\uD83C\uDDE9\uD83C\uDDF0"), // Danish (Denmark)
    LocalizedFlag(Locale("de", "DE"), "\uD83C\uDDE9\uD83C\uDDEA"), // German (Germany)
    LocalizedFlag(Locale("es", "ES"), "\uD83C\uDDEA\uD83C\uDDF8"), // Spanish (Spain)
    LocalizedFlag(Locale("fa", "IR"), "\uD83C\uDDEE\uD83C\uDDF7"), // Persian (Iran)
    LocalizedFlag(Locale("fi", "FI"), "\uD83C\uDDEB\uD83C\uDDEE"), // Finnish (Finland)
    LocalizedFlag(Locale("fr", "FR"), "\uD83C\uDDEB\uD83C\uDDF7"), // French (France)
    LocalizedFlag(Locale("hi", "IN"), "\uD83C\uDDEE\uD83C\uDDF3"), // Hindi (India)
    LocalizedFlag(Locale("in", "ID"), "\uD83C\uDDEE\uD83C\uDDE9"), // Indonesian (Indonesia)
    LocalizedFlag(Locale("it", "IT"), "\uD83C\uDDEE\uD83C\uDDF9"), // Italian (Italy)
    LocalizedFlag(Locale("ja", "JP"), "\uD83C\uDDEF\uD83C\uDDF5"), // Japanese (Japan)
    LocalizedFlag(Locale("ko", "KR"), "\uD83C\uDDF0\uD83C\uDDF7"), // Korean (South Korea)
    LocalizedFlag(Locale("ms", "MY"), "\uD83C\uDDF2\uD83C\uDDFE"), // Malay (Malaysia)
    LocalizedFlag(Locale("nl", "NL"), "\uD83C\uDDF3\uD83C\uDDF1"), // Dutch (Netherlands)
    LocalizedFlag(Locale("no", "NO"), "\uD83C\uDDF3\uD83C\uDDF4"), // Norwegian (Norway)
    LocalizedFlag(Locale("pl", "PL"), "\uD83C\uDDF5\uD83C\uDDF1"), // Polish (Poland)
    LocalizedFlag(Locale("pt", "PT"), "\uD83C\uDDF5\uD83C\uDDF9"), // Portuguese (Portugal)
    LocalizedFlag(Locale("ru", "RU"), "\uD83C\uDDF7\uD83C\uDDFA"), // Russian (Russia)
    LocalizedFlag(Locale("si", "LK"), "\uD83C\uDDF1\uD83C\uDDF0"), // Sinhala (Sri Lanka)
    LocalizedFlag(Locale("sv", "SE"), "\uD83C\uDDF8\uD83C\uDDEA"), // Swedish (Sweden)
    LocalizedFlag(Locale("th", "TH"), "\uD83C\uDDF9\uD83C\uDDED"), // Thai
    LocalizedFlag(Locale("tr", "TR"), "\uD83C\uDDF9\uD83C\uDDF7"), // Turkish (Turkey)
    LocalizedFlag(Locale("uk", "UA"), "\uD83C\uDDFA\uD83C\uDDE6"), // Ukrainian (Ukraine)
    LocalizedFlag(Locale("ur", "PK"), "\uD83C\uDDF5\uD83C\uDDF0"), // Urdu (Pakistan)
    LocalizedFlag(Locale("vi", "VN"), "\uD83C\uDDFB\uD83C\uDDF3"), // Vietnamese (Vietnam)
    LocalizedFlag(Locale("zh", "SG", "Hans"), "\uD83C\uDDF8\uD83C\uDDEC"), // Chinese (Singapore, Simplified)
    LocalizedFlag(Locale("zh", "TW", "Hant"), "\uD83C\uDDF9\uD83C\uDDFC") // Chinese (Taiwan, Traditional)
)

/**
 * Sets both the JVM default and the resources configuration, so code reading Locale.getDefault()
 * and lookups through these resources agree.
 */
fun setAppLocale(context: Context, locale: Locale) {
    Locale.setDefault(locale)
    val resources = context.resources
    // Copies the current configuration so only the locale changes and the other fields are kept.
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/**
 * Reads only the current stored value, not later changes; on an IOException from the data store
 * the JVM default locale is returned instead.
 */
suspend fun getUserSelectedLanguage(): Locale {
    try {
        return UserLanguageFlow(PreferencesKeys.dataStore(AppHolder.application).data).first()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    // Also reached when the read failed, so the result may be a locale outside the supported list.
    return Locale.getDefault()
}
