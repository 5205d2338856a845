/*
 * When invoked, reads a boolean from the AdPreferences singleton under the SHOW_INTERSTITIAL_AD
 * key string. Only if it is true does it ask AdEventKeys to show an interstitial on the given
 * activity; the scope is unused.
 */
package folder

import android.app.Activity
import Na.CoroutineScope
import app.scanner.AdEventKeys
import app.ads.AdConfigKey
import app.ads.AdPreferences

class InterstitialAdEffect(
    val activity: Activity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val showInterstitialKey = AdConfigKey.SHOW_INTERSTITIAL_AD.toString()
        if (AdPreferences.getInstance().getBoolean(showInterstitialKey)) {
            AdEventKeys.instance.showInterstitial(activity)
        }
    }
}
