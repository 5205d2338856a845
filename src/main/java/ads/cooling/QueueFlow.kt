/*
 * Maps each DataStore Preferences emission to the stored queue JSON for one ad format, or to null
 * when that key is absent.
 */
package ads.cooling

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ads.AdFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QueueFlow(
    private var sourceFlow: Flow<Preferences>,
    private var adType: AdFormat,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        sourceFlow.collect(QueueFlowCollector(collector, adType))
    }

    inner class QueueFlowCollector(
        private var innerCollector: FlowCollector<String?>,
        private var adType: AdFormat,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // This key string must match the one saveUniqueClicksQueue writes, or reads always
            // come back null.
            innerCollector.emit(value[stringPreferencesKey("ds_key_unique_clicks_queue_$adType")])
        }
    }
}
