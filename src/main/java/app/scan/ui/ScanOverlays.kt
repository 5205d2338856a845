/*
 * Provides three scan-screen overlays: a static white frame with a hint, a scan line driven by an
 * endlessly reversing animation, and a processing overlay that animates in and out. The line's
 * progress lives in an Animatable that the drawing object reads on each frame.
 */
package app.scan.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/**
 * The 270 dp frame the scan line moves in, with a hint under the top bar.
 */
@Composable
fun ScanHelpPanel() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val side = 270.dp.toPx()
            // The frame is centred horizontally and placed at half the smaller canvas side
            // vertically: on a 1080 by 2000 px canvas with a side of 810 px, topLeft is (135,
            // 135), so in portrait it sits near the top.
            drawRoundRect(
                color = Color.White,
                topLeft = Offset(size.width / 2f - side / 2f, size.minDimension / 2f - side / 2f),
                size = Size(side, side),
                cornerRadius = CornerRadius(16.dp.toPx()),
                style = Stroke(width = 3.dp.toPx())
            )
        }
        Text(
            text = stringResource(R.string.scan_help),
            modifier = Modifier.padding(16.dp),
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * The scan line moving down and up the frame.
 */
@Composable
fun ScannerLine() {
    val progress = remember { Animatable(0f) }
    // Keyed on Unit, the animation starts once when the line enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // tween(2000) with Reverse makes each sweep take 2 s, going from 0 to 1 and back.
        progress.animateTo(1f, infiniteRepeatable(tween(2000), RepeatMode.Reverse))
    }
    Canvas(modifier = Modifier.fillMaxSize(), onDraw = ProgressArcDrawer(progress, MaterialTheme.colorScheme.primary))
}

/**
 * The dark overlay with a spinner while a scan is being handled.
 */
@Composable
fun AnimatedScannerLine(isProcessing: Boolean) {
    AnimatedVisibility(visible = isProcessing, content = AnimatedVisibilityLambdas.animatedVisibilityContent)
}
