/*
 * Pairs a supported locale with its flag text; LOCALIZED_FLAGS holds these.
 */
package app.preferences

import java.util.Locale

data class LocalizedFlag(
    val locale: Locale,
    val flag: String,
)
