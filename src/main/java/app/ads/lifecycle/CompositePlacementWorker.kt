/*
 * Presents one app-open adapter and an ordered list of fallback adapters as a single adapter.
 * Availability, loading and showing check the fallbacks first, in list order. The first fallback
 * with a ready ad is used and an analytics event names both units; otherwise the call goes to the
 * main adapter, whose name the wrapper always reports.
 */
package app.ads.lifecycle

import ads.appopen.AppOpenAdapter
import ads.appopen.FullScreenListener
import android.app.Activity
import android.os.Bundle
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import java.util.ArrayList

class CompositePlacementWorker(
    private val worker: AppOpenAdapter,
    private val fallbacks: ArrayList<AppOpenAdapter>
) : AppOpenAdapter {

    override fun getAdUnitName(): String
        = worker.getAdUnitName()

    /**
     * True if any fallback or the worker has an ad; checking stops at the first hit.
     */
    override fun isAdAvailable(): Boolean
        {
            fallbacks.forEach {
                if (it.isAdAvailable()) {
                    return true
                }
            }
            return worker.isAdAvailable()
        }

    // An available fallback ad is used instead of loading the worker.
    override fun load(activity: Activity) {
        // A ready fallback means the worker is not loaded at all; an empty list goes straight to
        // worker.load.
        for (fallback in fallbacks) {
            if (fallback.isAdAvailable()) {
                val adUnitName: String = worker.getAdUnitName()
                val fallbackPlacement: String = fallback.getAdUnitName()
                AdsApplication.firebaseAnalytics.logEvent(
                    AnalyticsEvents.FALLBACK_LOAD, Bundle().apply {
                        putString("param1", adUnitName)
                        putString("param2", fallbackPlacement)
                        // Joins both names, so units "a" and "b" give "a_b".
                        putString("param3", "${adUnitName}_$fallbackPlacement")
                    })

                return
            }
        }

        worker.load(activity)
    }

    override fun show(activity: Activity, callback: FullScreenListener) {
        for (fallback in fallbacks) {
            if (fallback.isAdAvailable()) {
                val adUnitName: String = worker.getAdUnitName()
                val fallbackPlacement: String = fallback.getAdUnitName()
                AdsApplication.firebaseAnalytics.logEvent(
                    AnalyticsEvents.FALLBACK_SHOW, Bundle().apply {
                        putString("param1", adUnitName)
                        putString("param2", fallbackPlacement)
                        putString("param3", "${adUnitName}_$fallbackPlacement")
                    })

                // The callback goes to the fallback, so it reports the fallback's result, not the
                // worker's.
                fallback.show(activity, callback)
                return
            }
        }

        // Reached when no fallback is ready, whether or not the worker has an ad.
        worker.show(activity, callback)
    }

}
