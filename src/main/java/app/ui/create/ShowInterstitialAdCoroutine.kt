/*
 * Loads AdEventKeys.createProcessAd for the activity only when the SHOW_INTERSTITIAL_AD preference
 * is true, and otherwise does nothing.
 */
package app.ui.create

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import app.scanner.AdEventKeys
import app.ads.AdConfigKey
import app.ads.AdPreferences

internal fun CoroutineScope.showInterstitialAdCoroutine(activity: Activity) {
    if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
        AdEventKeys.createProcessAd.load(activity)
    }
}
