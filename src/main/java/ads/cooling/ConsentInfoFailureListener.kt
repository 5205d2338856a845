/*
 * Handles a failed consent-information update by logging the error code and message. It then still
 * calls ConsentFormLauncher.launch with the stored activity, providers and callback, so a failed
 * update does not halt the consent flow.
 */
package ads.cooling

import android.app.Activity
import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads2.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError

class ConsentInfoFailureListener(private var params: ConsentRequestParameters, private var activity: Activity, private var adProviders: ArrayList<*>, private var callback: ConsentCallback) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val bundle = Bundle()
        bundle.putInt("param1", formError.errorCode)
        bundle.putString("param2", formError.message)
        AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.onConsentInfoUpdateFailure, bundle)

        // The under-age flag comes from the same request parameters that were used for the failed
        // update.
        ConsentFormLauncher.launch(activity, adProviders, params.isTagForUnderAgeOfConsent, callback)
    }
}
