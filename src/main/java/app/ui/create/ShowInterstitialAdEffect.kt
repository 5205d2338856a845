/*
 * Loads the create-home ad for the activity only when the SHOW_INTERSTITIAL_AD preference reads
 * true; otherwise it does nothing.
 */
package app.ui.create

import android.app.Activity
import app.scanner.AdEventKeys
import app.ads.AdPreferences
import app.ads.AdConfigKey

internal suspend fun ShowInterstitialAdEffect(activity: Activity) {
    if (AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
        AdEventKeys.createHomeAd.load(activity)
    }
}
