/*
 * The delegate keeps one store per process for the file "settings". Going through
 * applicationContext means every Context, an Activity included, gets that same store.
 */
package app.ads

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.settingsDataStore by preferencesDataStore(name = "settings")

/**
 * The app's one Preferences DataStore.
 */
object DataStoreHolder {
    @JvmStatic
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.settingsDataStore
}
