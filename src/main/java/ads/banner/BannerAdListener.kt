/*
 * Passes the ad SDK's load, failure and click events to the banner's listener. Load and failure
 * both call onFinished, which ends this refresh cycle; clicks do not.
 */
package ads.banner

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlin.jvm.internal.Ref

class BannerAdListener(
    private val banner: BannerAdView, 
    private val recordLoadTime: Ref.BooleanRef,
    private val onFinished: () -> Unit,
) : AdListener() {
    override fun onAdLoaded() {
        // Set only when requestAd sent the collapsible extra, so lastLoadTime records only loads
        // made in that format.
        if (recordLoadTime.element) {
            banner.lastLoadTime = System.currentTimeMillis()
        }
        banner.listener.onAdLoaded()
        onFinished()
    }

    override fun onAdFailedToLoad(p0: LoadAdError) {
        banner.listener.onAdFailedToLoad(p0)
        onFinished()
    }

    override fun onAdClicked() {
        banner.listener.onAdClicked()
    }
}
