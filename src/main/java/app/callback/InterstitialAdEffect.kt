/*
 * Shows the scan home interstitial with EntryAdListener only when the stored SHOW_INTERSTITIAL_AD
 * preference is true.
 */
package app.callback

import android.app.Activity
import app.ads.AdConfigKey
import app.ads.AdPreferences
import app.scanner.AdEventKeys

suspend fun interstitialAdEffect(activity: Activity) {
    if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
        AdEventKeys.scanHomeAd.show(activity, EntryAdListener)
    }
}
