/*
 * Tracks the front activity through activity callbacks and logs app-wide start, stop, pause,
 * resume and destroy events to Firebase Analytics, tagging start, pause and resume with the shared
 * isAppOpenAdShown flag. onStop stores a timestamp, and onStart subtracts it from its own to get
 * the seconds spent away. onStart then opens SplashActivity over the current activity unless that
 * activity is the splash or an ad activity, or an app-open ad was shown and the return came within
 * 60 seconds.
 */
package app.ads.lifecycle

import ads.cooling.AdImpressionTracker
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.AdsApplication
import app.ads.AnalyticsEvents
import com.evrovex.codescanner.activity.SplashActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import java.util.concurrent.TimeUnit

class AppLifecycleTracker : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Wall-clock time of the latest onStart; the away time is this minus stopTimeMillis.
     */
    private var startTimeMillis: Long = 0
    /**
     * Stays 0 until the first onStop, so an earlier return check would see the whole epoch time as
     * the gap.
     */
    private var stopTimeMillis: Long = 0

    /**
     * Set on create and resume only; the other callbacks leave it as it was.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AdsApplication.firebaseAnalytics.logEvent(AnalyticsEvents.APP_DESTROY, null)
    }

    override fun onPause(owner: LifecycleOwner) {
        val onPauseParameters = Bundle()
        // param1 records whether an app-open ad was shown before this pause.
        onPauseParameters.putBoolean("param1", isAppOpenAdShown)
        AdsApplication.Companion.firebaseAnalytics.logEvent(AnalyticsEvents.APP_PAUSE, onPauseParameters)
        AdImpressionTracker.logAdImpressionSumEvent()
    }

    override fun onResume(owner: LifecycleOwner) {
        val onResumeParameters = Bundle()
        onResumeParameters.putBoolean("param1", isAppOpenAdShown)
        AdsApplication.Companion.firebaseAnalytics.logEvent(
            AnalyticsEvents.APP_RESUME,
            onResumeParameters
        )
        // onStart runs before onResume; this clears the flag even when onStart returned early for
        // the splash or an ad activity.
        isAppOpenAdShown = false
        AdImpressionTracker.logAdImpressionSumEvent()
    }

    override fun onStart(owner: LifecycleOwner) {
        startTimeMillis = System.currentTimeMillis()
        val onStartParameters = Bundle()
        onStartParameters.putBoolean("param1", isAppOpenAdShown)
        AdsApplication.Companion.firebaseAnalytics.logEvent(
            AnalyticsEvents.APP_START,
            onStartParameters
        )
        // Returning here keeps isAppOpenAdShown set until onResume clears it.
        if (SplashActivity::class.java.isInstance(currentActivity)) {
            return
        } else if (currentActivity is AdActivity || currentActivity is AudienceNetworkActivity) {
            return
        }
        // Example: stop at 10,000 ms and start at 75,500 ms give 65,500 ms, which truncates to 65
        // seconds.
        val timeSinceLastEvent = startTimeMillis - stopTimeMillis
        val resumeSeconds = TimeUnit.MILLISECONDS.toSeconds(timeSinceLastEvent)

        val onStartResumeParameters = Bundle()
        onStartResumeParameters.putBoolean("param1", isAppOpenAdShown)
        onStartResumeParameters.putLong("param2", resumeSeconds)
        AdsApplication.Companion.firebaseAnalytics.logEvent(
            AnalyticsEvents.APP_RETURN,
            onStartResumeParameters
        )

        // A return within 60 seconds after an app-open ad skips the splash screen.
        val shouldSuppressSplash: Boolean = isAppOpenAdShown && resumeSeconds <= 60
        // Cleared before acting, so one app-open ad suppresses the splash for one return only.
        isAppOpenAdShown = false
        // Example: 45 seconds after an ad keeps the current screen; 61 seconds, or no ad, opens
        // the splash.
        if (shouldSuppressSplash) {
            return
        }
        if (currentActivity != null) {
            currentActivity!!.startActivity(
                Intent(
                    currentActivity,
                    SplashActivity::class.java
                ).putExtra(
                    "extra_from_application_lifecycle", true
                )
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        AdsApplication.Companion.firebaseAnalytics.logEvent(AnalyticsEvents.APP_STOP, null)
        // Set after the stop event is logged; the next onStart measures the away time from here.
        stopTimeMillis = System.currentTimeMillis()
    }

    companion object {
        @JvmField
        var isAppOpenAdShown: Boolean = false
    }
}
