/*
 * Turns each preferences snapshot into its crossroadShown value, emitting false when the key was
 * never stored, so downstream always gets a Boolean.
 */
package app.ads2

import androidx.datastore.preferences.core.Preferences
import app.preferences.PreferencesKeys
import kotlinx.coroutines.flow.FlowCollector

class CrossroadMapEmitter(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[PreferencesKeys.crossroadShown] ?: false
        )
    }
}
