package app.ui.create

import android.app.Activity
import Na.CoroutineScope
import app.scanner.AdEventKeys
import config.AdConfigKey
import preferences.AdPreferences

internal fun CoroutineScope.showInterstitialAdCoroutine(activity: Activity) {
    // The ad shows only when the preference stored under the key's string form is enabled.
    if (AdPreferences.instance().isEnabled(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
        AdEventKeys.createProcessAd.showAd(activity)
    }
}
