/*
 * Decides from the consent state ConsentManager already holds whether to show the UMP consent form
 * or to apply consent at once. ConsentManager.consentInformation must be set before launch is
 * called, or the !! throws. Either way the callback is handed on, to ConsentFormDismissListener or
 * to applyConsent.
 */
package ads.cooling

import android.app.Activity
import app.ads2.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.util.ArrayList

object ConsentFormLauncher {

    /**
     * Shows the consent form while consent is required; its dismissal comes back here. Otherwise
     * the consent is applied and the ad SDKs are started.
     */
    @JvmStatic
    fun launch(activity: Activity, testDeviceIds: ArrayList<*>, underAgeOfConsent: Boolean, callback: ConsentCallback) {
        val info = ConsentManager.consentInformation!!
        // Both conditions must hold: a REQUIRED status with no form available falls through to
        // applyConsent.
        if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED && info.isConsentFormAvailable) {
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(underAgeOfConsent)
                .build()
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissListener(params, activity, testDeviceIds, callback)
            )
            return
        }
        // The star-projected list is passed on as ArrayList<String> without its elements being
        // checked.
        @Suppress("UNCHECKED_CAST")
        ConsentManager.applyConsent(activity, testDeviceIds as ArrayList<String>, underAgeOfConsent, callback)
    }
}
