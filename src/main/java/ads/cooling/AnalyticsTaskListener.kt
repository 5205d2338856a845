/*
 * Completion listener for a Firebase Remote Config activate task. It logs success, or the
 * failure's exception, to Analytics. It then hands the config to the ExportAction callback in
 * either case, so the caller continues whether or not activation worked.
 */
package ads.cooling

import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.social.ExportAction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class AnalyticsTaskListener(private val callback: ExportAction, private val continuation: FirebaseRemoteConfig) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            val updated = task.result as Boolean?
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.activateSuccess, null)
        } else {
            val bundle = Bundle()
            // The exception is put into a string template, so a null exception is logged as the
            // text null.
            bundle.putString("param1", "${task.exception}")
            AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.activateFailure, bundle)
        }
        callback.invoke(continuation)
    }
}
