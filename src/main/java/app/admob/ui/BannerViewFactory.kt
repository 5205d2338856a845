/*
 * Builds the manual-refresh BannerAdView for the bottom slot from three inputs: the ad unit for
 * the current tier, the banner size from AdPreferences, and two refresh values from AdPreferences.
 * Its AdLoadListener receives loaded as the success callback and writes any retry tier into tier.
 * A PaidEventReporter keyed by the same placement string is attached to the view.
 */
package app.admob.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.AdConfigKey
import app.ads.AdLoadListener
import app.ads.AdPlacement
import app.ads.AdPreferences
import app.ads.AdTier
import app.ads.BannerConfig
import app.ads.BannerSizeType
import ads.banner.BannerAdView
import app.colorpicker.BooleanStateTrueSetter
import app.ads.nativead.PaidEventReporter
import ads.banner.BatchScanDialogs

/**
 * Creates the manually refreshed bottom banner, with its size, refresh rate
 * and fetch interval taken from the remote config.
 */
internal class BannerViewFactory(
    private val bannerConfig: BannerConfig,
    private val tier: MutableState<AdTier>,
    private val loaded: MutableState<Boolean>,
) : (Context) -> BannerAdView {

    override fun invoke(context: Context): BannerAdView {
        // Read once, so this view keeps the tier it was built with. A later tier change only
        // matters to a view made by a new invoke.
        val nextAdTier = tier.value

        val onLoadListener = BooleanStateTrueSetter(loaded, 0)

        val onRetryCallback: (AdTier) -> Unit = { tier.value = it }

        val adUnit = with(bannerConfig) {
            resolveAdUnit(tier = nextAdTier)
        }

        // Uses initialTier rather than nextAdTier, so views built for retries keep the first
        // tier's label. The result is the placement constant, an underscore, then the tier's
        // string.
        val placement = "${AdPlacement.ADMOB_BANNER_MAIN_BOTTOM_MANUAL}_" +
                "${bannerConfig.initialTier}"

        // Any exception, including a stored name that matches no BannerSizeType constant, falls
        // back to BANNER.
        val bannerSize = try {
            BannerSizeType.valueOf(
                AdPreferences.getInstance().getString(
                    AdConfigKey.BANNER_AD_SIZE.toString()
                )
            )
        } catch (e: Exception) {
            BannerSizeType.BANNER
        }

        // Both refresh values are stored as Long, and toInt keeps only the low 32 bits of a value
        // outside the Int range.
        val bannerRequest = BannerAdView(
            activity = bannerConfig.activity,
            adUnitId = adUnit,
            placement = when (bannerSize) {
                // The when has no else branch, so adding a BannerSizeType constant stops this from
                // compiling until the new constant is mapped.
                BannerSizeType.BANNER -> BatchScanDialogs.TopSmall
                BannerSizeType.MEDIUM_RECTANGLE -> BatchScanDialogs.TopBig
                BannerSizeType.LARGE_BANNER -> BatchScanDialogs.Bottom
                BannerSizeType.SMART_BANNER -> BatchScanDialogs.CollapsibleBottom
            },
            refreshIntervalSeconds = AdPreferences.getInstance().getLong(
                AdConfigKey.BANNER_MANUAL_REFRESH_RATE.toString()
            ).toInt(),
            refreshSeconds = AdPreferences.getInstance().getLong(
                AdConfigKey.BANNER_MANUAL_CB_FETCH_INTERVAL.toString()
            ).toInt(),
            AdLoadListener(
                placement = placement,
                config = bannerConfig,
                onLoaded = onLoadListener,
                onRetry = onRetryCallback
            ),
            PaidEventReporter(adUnitId = placement)
        )

        return bannerRequest
    }
}
