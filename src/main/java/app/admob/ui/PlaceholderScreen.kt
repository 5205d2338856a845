/*
 * Full-screen loading view: a looping Lottie animation from a raw resource, with a bold label
 * below its center. The background is the theme background, or onPrimary when tonal is true.
 * tonalColors is a list of three grays, light at both ends and a translucent dark gray between.
 */
package app.admob.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

val tonalColors = listOf(
    Color.LightGray.copy(alpha = 0.9f),
    Color.DarkGray.copy(alpha = 0.3f),
    Color.LightGray.copy(alpha = 0.9f),
)

// Initial loading screen.
@Composable
fun PlaceholderScreen(
    tonal: Boolean = false
) {
    // The composition loads asynchronously and is null until parsing finishes, so the animation
    // area stays blank at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.android))
    // A disabled BackHandler does not intercept back presses, so back behaves as if no handler
    // were registered.
    BackHandler(enabled = false, onBack = { })
    val backgroundColor = if (tonal) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Both children are centered on the same point; the text's 80 dp offset moves it down but
        // keeps it inside the 210 dp square, whose half is 105 dp.
        Box(contentAlignment = Alignment.Center) {
            // IterateForever loops until the composable leaves composition; FillHeight scales the
            // frames to the 210 dp height.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.size(210.dp),
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.FillHeight
            )
            // offset moves only where the text is drawn, not its layout, so the inner box stays
            // sized to the animation.
            Text(
                text = stringResource(R.string.test_version),
                modifier = Modifier.offset(y = 80.dp),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
