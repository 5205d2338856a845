/*
 * Holds the banner size and per-load tier bookkeeping for the bottom banner, and starts loads into
 * an AdView. The size is read once from preferences at construction. resolveAdUnit maps a tier to
 * an ad unit id, falling through to lower tiers when one is unset, and records the first and
 * latest tiers it resolved. loadAd sets that id, an AdLoadListener that reads those tiers, and a
 * paid-event reporter before requesting the ad.
 */
package app.ads

import android.app.Activity
import android.content.res.Configuration
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.ads.nativead.PaidEventReporter
import com.google.android.gms.ads.AdSize
import app.ads.AdConfigKey
import app.ads.AdTier
import app.ads.AdsApplication
import app.ads.AdPlacement
import app.ads.AdPreferences

class BannerConfig(val activity: Activity, configuration: Configuration) {
    val adKey = "ADMOB_BANNER_MAIN_BOTTOM_MANUAL"
    val adSize: AdSize

    var initialTier: AdTier? = null
        private set

    var currentTier: AdTier? = null
        private set

    init {
        val placement = AdPlacement.ADMOB_APP_OPEN

        // A stored name that matches no BannerSizeType makes valueOf throw, and the standard
        // banner size is used instead.
        val sizeType: BannerSizeType =
            try {
                BannerSizeType.valueOf(AdPreferences.getInstance().getString(AdConfigKey.BANNER_AD_SIZE.toString()))
            } catch (exception: Exception) {
                BannerSizeType.BANNER
            }

        adSize =
            when (sizeType) {
                BannerSizeType.BANNER -> AdSize.BANNER
                BannerSizeType.LARGE_BANNER -> AdSize.LARGE_BANNER
                BannerSizeType.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                // The adaptive size uses the screen width in dp of the configuration passed at
                // construction, so it stays fixed for this instance.
                BannerSizeType.SMART_BANNER ->
                    AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        activity,
                        configuration.screenWidthDp,
                    )
            }

        initialTier = null
    }

    fun resolveAdUnit(tier: AdTier): String {
        val placement = AdPlacement.ADMOB_BANNER_MAIN_BOTTOM_MANUAL

        // The key joins the placement's string form, an underscore and the tier's string form, so
        // each tier has its own stored ad unit.
        var adUnit = AdPreferences.getInstance().getString("${placement}_$tier")

        if (adUnit.isBlank()) {
            if (tier == AdTier.LOWER) {
                // No tier has an ad unit configured: use the bundled one
                adUnit = AdsApplication.application.getString(R.string.dummy_ad_unit_id)
            } else {
                // For example, if HIGHER and MEDIUM are both blank, the call resolves LOWER, and
                // the recorded tiers are LOWER rather than the tier requested. Recursion stops at
                // LOWER.
                return resolveAdUnit(tier = tier.nextLower()!!)
            }
        }

        // The first tier resolved stays fixed for the object's life, so the listener can compare
        // every retry against it.
        if (initialTier == null) {
            initialTier = tier
        }

        currentTier = tier
        return adUnit
    }

    /**
     * Loads the banner into view from the given tier's ad unit; onShouldRetry gets the next tier
     * when a floor fails to fill.
     */
    fun loadAd(view: AdView, tier: AdTier, onSuccess: () -> Unit, onShouldRetry: (AdTier) -> Unit) {
        view.adUnitId = resolveAdUnit(tier)
        view.adListener = AdLoadListener(adKey, this, onSuccess, onShouldRetry)
        view.setOnPaidEventListener(PaidEventReporter(view.adUnitId))
        view.loadAd(AdRequest.Builder().build())
    }
}
