/*
 * Supplies the AdView that Compose's AndroidView builds: it sizes the view from the BannerConfig
 * and starts a load at the current tier. It hands loaded to the success callback and writes any
 * retry tier back into tier.
 */
package app.admob.ui

import android.content.Context
import com.google.android.gms.ads.AdView
import androidx.compose.runtime.MutableState
import app.ads.AdTier
import app.ads.BannerConfig
import app.colorpicker.BooleanStateTrueSetter

internal class AdViewFactory(
    private val bannerAdHelper: BannerConfig,
    private val tier: MutableState<AdTier>,
    private val loaded: MutableState<Boolean>,
) : (Context) -> AdView {
    override fun invoke(context: Context): AdView {
        return AdView(bannerAdHelper.activity).apply {
            setAdSize(bannerAdHelper.adSize)
            bannerAdHelper.loadAd(
                view = this,
                tier = tier.value,
                onSuccess = BooleanStateTrueSetter(loaded, 0),
                onShouldRetry = { tier.value = it }
            )
        }
    }
}
