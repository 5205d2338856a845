/*
 * Logs the outcome of each banner load to analytics and decides whether a failed load should be
 * retried at a lower price-floor tier. BannerConfig.loadAd creates one listener per load and
 * passes itself, so the listener can read the initialTier and currentTier that resolveAdUnit
 * recorded. When those two tiers differ, the load is a floor fallback and extra floor events are
 * logged. On a qualifying failure, onRetry receives the next allowed tier; after a successful
 * load, onLoaded runs.
 */
package app.ads

import analytics.AdAnalytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import app.ads.AdConfigKey
import app.ads.AdTier
import app.ads.AdPreferences

class AdLoadListener(
    private val placement: String,
    private val config: BannerConfig,
    private val onLoaded: () -> Unit,
    private val onRetry: (AdTier) -> Unit,
) : AdListener() {
    /**
     * Set by the first successful load on this listener; once it is true, later failures on this
     * listener no longer trigger a floor retry.
     */
    private var loaded: Boolean = false

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdAnalytics.logLoadFailed(loadAdError.code, placement, loadAdError.message)
        // The !! here and below rely on resolveAdUnit having set both tiers, which loadAd does
        // before it attaches this listener.
        if (config.initialTier != config.currentTier) {
            AdAnalytics.logFloorLoadFailed(
                adKey = config.adKey,
                initialTier = config.initialTier!!,
                currentTier = config.currentTier!!,
                loadAdError.code,
                loadAdError.message,
            )
        }

        // Next lower floor tier to try, if retrying at that tier is enabled
        val retryTier: AdTier? =
            when (config.currentTier) {
                // With medium retry off but lower retry on, HIGHER skips straight to LOWER. LOWER
                // and a null tier fall to the else branch and are never retried.
                AdTier.HIGHER ->
                    if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_MEDIUM_BANNER_FLOOR_RETRY.toString())) AdTier.MEDIUM
                    else if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_BANNER_FLOOR_RETRY.toString())) AdTier.LOWER else null

                AdTier.MEDIUM ->
                    if (AdPreferences.getInstance().getBoolean(AdConfigKey.ALLOW_LOWER_BANNER_FLOOR_RETRY.toString())) AdTier.LOWER else null

                else -> null
            }

        // Only retry before any successful load and when the failure came from the floor or no fill
        if (retryTier != null && !loaded && loadAdError.code == AdRequest.ERROR_CODE_NO_FILL) {
            // The floor message matches case-insensitively as a substring, but "No fill." must
            // match exactly. Any other NO_FILL message gets no retry, even when a retry tier is
            // enabled.
            if (
                loadAdError.message.contains(
                    other = "No ads meet eCPM floor.",
                    ignoreCase = true,
                ) || loadAdError.message == "No fill."
            ) {
                AdAnalytics.logFloorRetry(
                    adKey = config.adKey,
                    initialTier = config.initialTier!!,
                    retryTier = retryTier,
                    loadAdError.message,
                )

                onRetry(retryTier)
            }
        }
    }

    override fun onAdLoaded() {
        AdAnalytics.logLoaded(placement)

        if (config.initialTier != config.currentTier) {
            AdAnalytics.logFloorLoaded(
                adKey = config.adKey,
                initialTier = config.initialTier!!,
                currentTier = config.currentTier!!,
            )
        }

        loaded = true

        onLoaded()
    }
}
