/*
 * Records that the crossroad screen has been shown by setting a flag in the application's
 * preferences DataStore.
 */
package app.ads2

import app.preferences.PreferencesKeys
import app.ads.AdsApplication
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class CrossroadInitLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val application = AdsApplication.application

        // edit suspends until the change is committed; the scope argument is not used.
        PreferencesKeys.dataStore(application).edit(Collector())
    }

    // Marks the crossroad screen as shown in the preferences store
    class Collector : suspend (MutablePreferences) -> Unit {

        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[PreferencesKeys.crossroadShown] = true
        }
    }
}
