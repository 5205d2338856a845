/*
 * Exposes the default QR foreground and background colours as one flow and stores the user's picks
 * in the preferences DataStore. The setters never touch colorState directly: it changes only when
 * the base view model's foregroundColor and backgroundColor flows emit. Colours are written as
 * ARGB Ints under FORE_COLOR and BACK_COLOR.
 */
package app.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.colors.DefaultValues
import app.drawing.AppHolder
import app.preferences.PreferencesKeys
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The settings' default QR colours. A null colour (the picker cancelled) stores the default back.
 */
class SettingsViewModel : BaseViewModel(0) {
    /**
     * Eager sharing starts collecting at once, and combine waits for a first value from each
     * source, so value holds the defaults until both flows have emitted.
     */
    val colorState: StateFlow<ColorState> =
        combine(foregroundColor, backgroundColor) { fore, back -> ColorState(fore, back) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ColorState(DefaultValues.foregroundColor, DefaultValues.backgroundColor))

    suspend fun setForeColor(color: Color?) {
        PreferencesKeys.dataStore(AppHolder.application).edit {
            // A null colour writes the default's ARGB value, so the key always ends up holding a
            // colour rather than being removed.
            it[PreferencesKeys.FORE_COLOR] = (color ?: DefaultValues.foregroundColor).toArgb()
        }
    }

    suspend fun setBackColor(color: Color?) {
        PreferencesKeys.dataStore(AppHolder.application).edit {
            it[PreferencesKeys.BACK_COLOR] = (color ?: DefaultValues.backgroundColor).toArgb()
        }
    }
}
