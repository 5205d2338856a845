package ads.cooling

import app.ads.AdFormat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner collector of ClickedUniquesQueueFlow. Extracts the serialized
 * clicked-uniques queue string from the upstream Preferences emission for a
 * specific AdFormat and re-emits it downstream.
 */
internal class ClickedUniquesQueueCollector(
    private val downstream: FlowCollector<String?>,
    private val adType: AdFormat
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The key embeds adType's toString and must match the one SaveClickedUniquesQueueAction
        // writes. A missing entry emits null rather than skipping the emission.
        val settings = value[stringPreferencesKey("ds_key_clicked_uniques_queue_$adType")]
        downstream.emit(settings)
    }
}
