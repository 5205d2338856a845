package config

import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.callback.ScanActionCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Completes Remote Config's setDefaultsAsync: success reports fetchSuccess and hands the config to
 * the ScanActionCallback; failure only logs the exception text, and the callback is not invoked.
 * (The same body stands in ads/cooling/ConsentQualityHandler, merged there with a camera listener.)
 */
class RemoteConfigDefaultsListener(
    private val target: ScanActionCallback,
    private val state: FirebaseRemoteConfig
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.fetchSuccess, null)
            target.invoke(state)
        } else {
            val bundle = Bundle()
            bundle.putString("param1", "${task.exception}")
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.fetchFailure, bundle)
        }
    }
}
