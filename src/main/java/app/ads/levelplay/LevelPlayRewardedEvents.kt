/*
 * Exposes one static entry point per rewarded-ad event (shown, closed, loaded, show failed), each
 * taking the LevelPlay listener and ad info; every body is empty, so calling them has no effect.
 */
package app.ads.levelplay

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

object LevelPlayRewardedEvents {

    /**
     * JvmStatic lets Java callers invoke these as plain static methods on the object.
     */
    @JvmStatic
    fun onAdShown(listener: LevelPlayRewardedAdListener, adInfo: LevelPlayAdInfo) {

    }

    @JvmStatic
    fun onAdClosed(listener: LevelPlayRewardedAdListener, adInfo: LevelPlayAdInfo) {

    }

    @JvmStatic
    fun onAdLoaded(listener: LevelPlayRewardedAdListener, adInfo: LevelPlayAdInfo) {

    }

    @JvmStatic
    fun onAdShowFailed(
        listener: LevelPlayRewardedAdListener,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo
    ) {

    }

}
