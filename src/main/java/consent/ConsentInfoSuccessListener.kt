package consent

import ads.cooling.ConsentFormLauncher
import android.app.Activity
import app.ads2.ConsentCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import java.util.ArrayList

/**
 * After a consent information update, shows the consent form when one is required, then applies
 * the consent.
 */
class ConsentInfoSuccessListener(
    private val activity: Activity,
    private val params: ConsentRequestParameters,
    private val testDeviceIds: ArrayList<String>,
    private val callback: ConsentCallback
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        ConsentFormLauncher.launch(activity, testDeviceIds, params.isTagForUnderAgeOfConsent, callback)
    }
}
