/*
 * Declares typed DataStore keys, each bound by its string name, and a helper that returns the
 * DataStore from DataStoreHolder for a given context.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ads.DataStoreHolder

/**
 * The keys of the settings the app keeps in its DataStore.
 */
object PreferencesKeys {
    val THEME_MODE = stringPreferencesKey("theme_mode")
    /**
     * Saved values are found by the string name, not by the property, so changing any of these
     * strings leaves settings saved earlier unread.
     */
    val DARK = booleanPreferencesKey("dynamic_color")
    val LANGUAGE = stringPreferencesKey("language")
    val COUNTRY = stringPreferencesKey("country")
    val VARIANT = stringPreferencesKey("variant")
    val crossroadShown = booleanPreferencesKey("crossroad_shown")
    val FORE_COLOR = intPreferencesKey("fore_color")
    val BACK_COLOR = intPreferencesKey("back_color")

    fun dataStore(context: Context): DataStore<Preferences> = DataStoreHolder.getDataStore(context)
}
