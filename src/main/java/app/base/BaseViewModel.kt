/*
 * Both colour flows map the same DataStore data flow. Each collector reads the store and gets a
 * new value on every preferences change, not only when a colour changes. A key with no stored
 * value falls back to its DefaultValues colour.
 */
package app.base

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import app.colors.DefaultValues
import app.drawing.AppHolder
import app.preferences.PreferencesKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Base of the view models that draw codes: the default QR fore and back colours chosen in the
 * settings, read from the DataStore (DefaultValues until one is saved).
 */
open class BaseViewModel(val kind: Int) : ViewModel() {
    private val preferences: Flow<Preferences> = PreferencesKeys.dataStore(AppHolder.application).data

    val foregroundColor: Flow<Color> =
        preferences.map { prefs -> prefs[PreferencesKeys.FORE_COLOR]?.let { Color(it) } ?: DefaultValues.foregroundColor }

    val backgroundColor: Flow<Color> =
        preferences.map { prefs -> prefs[PreferencesKeys.BACK_COLOR]?.let { Color(it) } ?: DefaultValues.backgroundColor }
}
