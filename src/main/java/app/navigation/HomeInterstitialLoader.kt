/*
 * Holds the activity and, on each load call, passes it to the home-screen ad key's load.
 */
package app.navigation

import android.app.Activity
import app.scanner.AdEventKeys

/**
 * Preloads the home screen's interstitial, so the menu cards' ad gate finds it ready.
 */
class HomeInterstitialLoader(private val activity: Activity) {
    fun load() {
        AdEventKeys.homeScreenAd.load(activity)
    }
}
