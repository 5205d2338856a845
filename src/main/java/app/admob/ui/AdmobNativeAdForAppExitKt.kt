/*
 * Shows a native ad for the app-exit placement inside a rounded card. The AndroidView factory
 * inflates a layout into a new NativeAdView and starts the ad load on the IO dispatcher. The load
 * callback increments a saveable counter. The update block reads that counter, so each increment
 * reruns it. It then looks up the ad in NativeAdHelper.nativeAds and binds it when one is found.
 */
package app.admob.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.model.AdRequestKeys
import app.ads.nativead.NativeAdHelper
import app.ads.AdPlacement
import app.ads.view.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AdmobNativeAdForAppExit(modifier: Modifier) {
    val placement = AdPlacement.ADMOB_NATIVE_APP_EXIT

    val context = LocalContext.current
    val activity = context.findActivity()
    // Counter kept with rememberSaveable so its value survives activity recreation.
    val adLoading = rememberSaveable { androidx.compose.runtime.mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // The lookup key is the placement name with the ad unit id appended, so an ad is found only if
    // it was stored under this exact string.
    val nativeAdPlacement = "ADMOB_NATIVE_APP_EXIT" + AdRequestKeys.adUnitIdFor(placement)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(10),
    ) {
        AndroidView(
            factory = { context ->
                val view = NativeAdView(context)
                view.hostContext = context
                (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(2131493037, view)
                view.onFinishInflate()
                coroutineScope.launch(Dispatchers.IO) {
                    NativeAdHelper.admobNativeAdLoad(activity, placement) { adLoading.intValue++ }
                }
                view
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                // Reading the counter reruns this block after each finished load
                view.tag = adLoading.intValue
                val ad = NativeAdHelper.nativeAds[nativeAdPlacement]
                if (ad != null) {
                    // When no ad is stored yet, the view is left unchanged until the next counter
                    // change reruns this block.
                    view.setNativeAd(ad)
                }
            },
        )
    }
}
