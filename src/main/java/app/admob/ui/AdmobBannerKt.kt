/*
 * Shows a banner ad slot whose placeholder, a Lottie animation tinted with the theme colour under
 * a title text, stays visible until an ad loads. Two remembered states link the two composables: a
 * fill tier chosen from the banner format and a loaded flag. BannerView passes both states to the
 * factory of an AndroidView and the loaded flag to its update callback. Writes to either state
 * recompose AdmobBanner, so setting the flag hides the placeholder and changing the tier selects
 * another branch.
 */
package app.admob.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.BannerConfig
import app.ads.AdFormat
import app.ads.AdTier
import app.ads.AdPlacement
import app.navigation.BatchResultHandler
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
fun AdmobBanner(modifier: Modifier = Modifier) {
    val placement = AdPlacement.ADMOB_APP_OPEN

    val context = LocalContext.current
    // The composable must sit where LocalContext is an Activity itself, since this cast throws on
    // any other context.
    val activity = context as Activity
    val configuration = LocalConfiguration.current
    // Built once for the composition without keys, so later configuration changes seen here do not
    // rebuild it.
    val bannerConfig = remember { BannerConfig(activity, configuration) }
    // AdTier.forFormat must return a tier for BANNER, or the non-null assertion throws during
    // composition.
    val fillStrategy = remember { mutableStateOf(AdTier.forFormat(AdFormat.BANNER)!!) }
    val isLoaded = remember { mutableStateOf(false) }
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131820550))
    // Tints the animation's "topFill" layers with the theme colour
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR,
            MaterialTheme.colorScheme.primaryContainer.toArgb(),
            "topFill",
            "**",
        )
    )

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Placeholder and banner share the box and the same height, so the slot keeps its size
        // when the placeholder goes away.
        if (!isLoaded.value) {
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bannerConfig.adSize.height.dp),
                speed = 0.33f,
                dynamicProperties = dynamicProperties,
                contentScale = ContentScale.Inside,
            )

            Text(
                text = stringResource(2131886128),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // Each listed strategy draws the same BannerView; the strategy state is handed down so the
        // view can switch it: each branch is its own view, so a retry's tier builds a new one.
        when (fillStrategy.value) {
            AdTier.HIGHER -> BannerView(bannerConfig, fillStrategy, isLoaded)
            AdTier.MEDIUM -> BannerView(bannerConfig, fillStrategy, isLoaded)
            AdTier.LOWER -> {
                BannerView(bannerConfig, fillStrategy, isLoaded)
            }
        }
    }
}

@Composable
fun BannerView(
    bannerAdHelper: BannerConfig,
    fillStrategy: MutableState<AdTier>,
    isLoaded: MutableState<Boolean>,
) {
    // The factory is remembered per BannerConfig, so recompositions reuse it unless the config
    // object changes.
    AndroidView(
        factory = remember(bannerAdHelper) { BannerViewFactory(bannerAdHelper, fillStrategy, isLoaded) },
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerAdHelper.adSize.height.dp),
        update = remember { BatchResultHandler(isLoaded, 1) },
    )
}
