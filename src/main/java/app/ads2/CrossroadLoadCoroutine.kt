/*
 * Reads the stored crossroad flag once and then writes it into the Compose states on the main
 * thread. first() takes only the first preferences snapshot, so later changes to the flag are not
 * seen.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import app.ads.AdsApplication.Companion.application
import app.preferences.PreferencesKeys
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CrossroadLoadCoroutine(
    private val scope: CoroutineScope,
    private val consentReady: MutableState<Boolean>,
    private val adLoadingState: MutableState<Boolean>
) {
    suspend fun run() {
        // Falls back to false when the stored preferences can't be read
        val isGP = try {
            val crossroadState = CrossroadDataFlow(PreferencesKeys.dataStore(application).data).first()
            crossroadState
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
        // The state update is launched on the main dispatcher, so run can return before
        // consentReady and adLoadingState change.
        scope.launch(Dispatchers.Main) {
            CrossroadStateCoroutine(isGP, consentReady, adLoadingState).run()
        }
    }
}
