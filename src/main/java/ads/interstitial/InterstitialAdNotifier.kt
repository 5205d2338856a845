/*
 * Exposes four interstitial ad callbacks as static methods on a singleton; every body is empty, so
 * a call has no effect once its arguments are accepted.
 */
package ads.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

// No-op default handlers for LevelPlayInterstitialAdListener callbacks; they only require non-null ad arguments.
object InterstitialAdNotifier {

    @JvmStatic
    fun onAdOpened(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onAdClosed(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }

    /**
     * Takes the error before the ad info, and the error must also be non-null.
     */
    @JvmStatic
    fun onAdShowFailed(listener: LevelPlayInterstitialAdListener?, error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
    }

    @JvmStatic
    fun onAdClicked(listener: LevelPlayInterstitialAdListener?, adInfo: LevelPlayAdInfo) {
    }
}
