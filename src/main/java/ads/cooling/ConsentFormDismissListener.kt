/*
 * When the consent form is dismissed, this logs the event, adding the form error's code and
 * message if there was one. It then starts the flow again through ConsentFormLauncher.launch with
 * the same activity, providers and callback. The under-age flag is read from the original request
 * parameters.
 */
package ads.cooling

import android.app.Activity
import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.ads2.ConsentCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError

class ConsentFormDismissListener(private var params: ConsentRequestParameters, private var activity: Activity, private var adProviders: ArrayList<*>, private var callback: ConsentCallback) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        // Without a form error the event is logged with a null bundle, meaning no parameters.
        var bundle : Bundle? = null
        if(formError != null) {
            bundle = Bundle()
            bundle.putInt("param1", formError.errorCode)
            bundle.putString("param2", formError.message)
        }
        AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.onConsentFormDismissed, bundle)

        ConsentFormLauncher.launch(activity, adProviders, params.isTagForUnderAgeOfConsent, callback)
    }
}
