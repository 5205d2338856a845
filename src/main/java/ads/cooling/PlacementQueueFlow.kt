/*
 * Turns the DataStore preferences flow into a flow of the stored JSON string for one placement.
 * Each upstream Preferences snapshot is passed through the inner collector, which looks up the
 * prefixed key and emits its value, or null when the key is absent. The key matches the one
 * savePlacementLoadsQueue writes.
 */
package ads.cooling

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlacementQueueFlow(
    private val source: Flow<Preferences>,
    private val placementName: String
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        return source.collect(
            PlacementLoadDelayCollector(
                collector,
                placementName
            )
        )
    }

    internal class PlacementLoadDelayCollector(
        private val collector: FlowCollector<String?>,
        private val placementName: String
    ) : FlowCollector<Preferences> {

        /**
         * Emits once for each snapshot; the callers' firstOrNull stops collection after the first
         * emission.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(
                value[stringPreferencesKey("ds_key_placement_loads_queue_" + placementName)]
            )
        }
    }
}
