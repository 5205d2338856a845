/*
 * Starts a consent information update with the User Messaging Platform and hands its outcome to
 * two listener objects. run logs a consent request event and builds debug settings that add every
 * given test device hash. It wraps them in request parameters that are not tagged as under the age
 * of consent. It then stores the platform's consent information object in ConsentManager and
 * requests an update on it. Both listeners get the same activity, parameters, device list and a
 * ConsentStateUpdater built from the scope and the two Compose states.
 */
package app.ads2

import app.ads.AnalyticsEvents
import app.ads.AdsApplication.Companion.firebaseAnalytics
import android.app.Activity
import androidx.compose.runtime.MutableState
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import ads.cooling.ConsentManager
import ads.cooling.ConsentInfoFailureListener
import consent.ConsentInfoSuccessListener
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

class CrossroadConsentCoroutine(
    private val activity: Activity,
    private val testDeviceIds: ArrayList<String>,
    private val scope: CoroutineScope,
    private val adLoadingState: MutableState<Boolean>,
    private val consentReady: MutableState<Boolean>
) {
    suspend fun run() {
        val stateUpdater = ConsentStateUpdater(scope, adLoadingState, consentReady)
        firebaseAnalytics.logEvent(
            AnalyticsEvents.consentRequest,
            null
        )
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .setDebugGeography(3)
            .apply { testDeviceIds.forEach { addTestDeviceHashedId(it) } }
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .setTagForUnderAgeOfConsent(false)
            .build()

        ConsentManager.consentInformation = UserMessagingPlatform
            .getConsentInformation(activity).apply {
                canRequestAds()
            }
        // run returns right after this call, so consent is not known yet when it returns; the
        // outcome reaches one of the two listeners later.
        ConsentManager.consentInformation!!.requestConsentInfoUpdate(
            activity,
            params,
            ConsentInfoSuccessListener(activity, params, testDeviceIds, stateUpdater),
            ConsentInfoFailureListener(params, activity, testDeviceIds, stateUpdater)

        )
    }

}
