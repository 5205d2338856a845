package folder

import android.app.Activity
import app.ads.AdManager
import app.ads.AdConfigKey

/** Shows an interstitial ad when the SHOW_INTERSTITIAL_AD setting is on. */
suspend fun InterstitialAdCoroutine(adManager: AdManager, context: Activity) {
    // The ad is skipped when the config check returns false; showInterstitial runs only when it
    // returns true.
    if (u8.a_2.a().a(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())) {
        adManager.showInterstitial(context)
    }
}
