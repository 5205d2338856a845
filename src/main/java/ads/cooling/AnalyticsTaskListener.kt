package ads.cooling

import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import app.social.ExportAction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AnalyticsTaskListener(private val callback: ExportAction, private val continuation: p8.e_2) : OnCompleteListener<Any> {
    /**
     * callback always runs after the outcome is logged, whether activation succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // Read but not otherwise used.
            val updated = task.result as Boolean?
            AdsApplication.firebaseAnalytics.a(null, AnalyticsEvents.activateSuccess)
        } else {
            val bundle = Bundle()
            bundle.putString("param1", "${task.exception}")
            AdsApplication.firebaseAnalytics.a(bundle, AnalyticsEvents.activateFailure)
        }
        callback.invoke(continuation)
    }
}
