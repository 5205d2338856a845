/*
 * Shows a bottom banner ad in Compose, with a looping Lottie placeholder and a loading label in
 * the ad slot until loaded becomes true. BannerAd owns the tier and loaded states and the
 * remembered BannerConfig. BannerAdContent hosts the AdView through AndroidView, and the view's
 * factory reads and writes those same states. The placeholder and the ad view share one centered
 * Box, so the ad view is composed from the start.
 */
package app.admob.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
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
import android.app.Activity
import app.ads.AdFormat
import app.ads.AdTier
import app.ads.BannerConfig
import app.ads.LoadedStateUpdater
import androidx.compose.runtime.MutableState
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

@Composable
internal fun BannerAd(
    modifier: Modifier = Modifier
) {
    // The cast throws ClassCastException when the composition's context is not itself an Activity,
    // for example a ContextWrapper.
    val activity = LocalContext.current as Activity
    val configuration = LocalConfiguration.current
    // Remembered without keys, so the configuration captured on first composition stays in use
    // even if LocalConfiguration later changes.
    val bannerAdHelper = remember {
        BannerConfig(
            activity = activity,
            configuration = configuration
        )
    }

    // Starts at the banner format's tier, and the !! throws NullPointerException if forFormat
    // yields null. Both states live here, so a retry tier or a load success survives
    // BannerAdContent being rebuilt by the key.
    val tier = remember { mutableStateOf(AdTier.forFormat(AdFormat.BANNER)!!) }
    val loaded = remember { mutableStateOf(false) }

    // The composition is null until the raw resource is parsed, so the animation draws nothing
    // during that time while the text still shows.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.banner_loading))
    // Recolors the topFill layer and everything under it to the theme's primaryContainer, so the
    // placeholder follows the color scheme.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            LottieProperty.COLOR,
            MaterialTheme.colorScheme.primaryContainer.toArgb(),
            "topFill", "**"
        )
    )

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Placeholder animation and text until the banner has loaded
        if (!loaded.value) {
            // The height matches the ad size, so the slot keeps its height when the placeholder is
            // removed. A speed of 0.33f plays the animation at about a third of normal pace.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bannerAdHelper.adSize.height.dp),
                speed = 0.33f,
                iterations = LottieConstants.IterateForever,
                dynamicProperties = dynamicProperties,
                contentScale = ContentScale.Inside
            )
            Text(
                text = stringResource(R.string.loading_advertisement),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Composed even while loading, since the ad view must exist to load; the placeholder sits
        // in the same Box until loaded is true. A retry's tier builds a new view.
        key(tier.value) { BannerAdContent(bannerAdHelper, tier, loaded) }
    }
}

/**
 * Hosts the ad view at the ad size's height. The update lambda is remembered, so AndroidView gets
 * the same LoadedStateUpdater instance, built with loaded, on every recomposition.
 */
@Composable
internal fun BannerAdContent(
    bannerAdHelper: BannerConfig,
    tier: MutableState<AdTier>,
    loaded: MutableState<Boolean>,
) {
    // The factory runs once per view; a later tier change reaches it through BannerAd's key,
    // which builds a new view.
    AndroidView(
        factory = remember(bannerAdHelper) { AdViewFactory(bannerAdHelper, tier, loaded) },
        modifier = Modifier
            .fillMaxWidth()
            .height(bannerAdHelper.adSize.height.dp),
        update = remember { LoadedStateUpdater(loaded) }
    )
}
