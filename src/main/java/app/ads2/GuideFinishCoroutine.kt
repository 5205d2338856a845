/*
 * Resets the interstitial tracker, then starts the interstitial for this activity.
 */
package app.ads2

import android.app.Activity
import c5.Ads

internal suspend fun finishGuideCoroutine(activity: Activity) {
    Ads.interstitial.tracker.reset()
    Ads.interstitial.start(activity)
}
