/*
 * Completion listener for a Remote Config fetch. On success it logs fetchSuccess and passes the
 * config to the callback. On failure it only logs the exception, so the callback is not invoked.
 */
package ads.cooling

import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.callback.ScanActionCallback
import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Both constructor arguments are typed Any and are cast only on success. A target that is not a
 * ScanActionCallback, or a state that is not a FirebaseRemoteConfig, throws ClassCastException
 * inside onComplete.
 */
class ConsentQualityHandler(private val target: Any, private val state: Any) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.fetchSuccess, null)
            (target as ScanActionCallback).invoke(state as FirebaseRemoteConfig)
        } else {
            val bundle = Bundle()
            bundle.putString("param1", "${task.exception}")
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.fetchFailure, bundle)
        }
    }

}
