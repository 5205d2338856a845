package ads.cooling

import app.ads.AdFormat
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream Preferences flow to the serialized clicked-uniques queue
 * stored for one ad type.
 */
internal class ClickedUniquesQueueFlow(
    private val upstream: Flow<Preferences>,
    private val adType: AdFormat
) : Flow<String?> {

    /**
     * Each collect wraps its own collector, so every Preferences emission produces one queue
     * string, or null when the key is absent.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ClickedUniquesQueueCollector(collector, adType))
    }
}
