/*
 * Draws a full-screen loading state: a 60 dp looping Lottie animation centered on a background
 * chosen by enabled. That background is onPrimary when enabled is true and the theme background
 * otherwise.
 */
package app.admob.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LoadingIndicator(enabled: Boolean = false) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))

    // With enabled = false this handler never takes back presses, so back behaves as it would
    // without it.
    BackHandler(enabled = false) {}

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (enabled) MaterialTheme.colorScheme.onPrimary
                else MaterialTheme.colorScheme.background
            ),
        contentAlignment = Alignment.Center
    ) {
        // FillHeight scales the animation to the 60 dp box's height. Nothing is drawn until the
        // raw resource has been parsed.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(60.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.FillHeight
        )
    }
}
