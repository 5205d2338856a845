/*
 * Turns each preferences snapshot from upstream into the DARK boolean, one emission per snapshot.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DynamicColorFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing DARK key yields false rather than null.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.DARK] ?: false)
        }
    }
}
