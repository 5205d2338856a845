/*
 * Writes a serialized clicked-uniques queue under the per-format DataStore key that
 * ClickedUniquesQueueCollector reads back.
 */
package ads.cooling

import app.ads.AdFormat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class SaveClickedUniquesQueueAction(
    private val adType: AdFormat,
    private val queueJson: String
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(editor: MutablePreferences) {
        // Overwrites any earlier queue for this format.
        editor[stringPreferencesKey("ds_key_clicked_uniques_queue_$adType")] = queueJson
    }
}
