/*
 * Draws the splash screen and, when an ad-finished callback is given, starts the ad-or-delay flow
 * in SplashScreenCoroutine. The progress and loading values are saveable states shared with that
 * flow. The flow writes them, and this screen reads them to decide whether to show the loading
 * label and the linear bar. Without a callback no flow is started, and the screen shows an
 * indeterminate spinner with its own label.
 */
package app.ads2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import app.config.ScreenDefaults
import common.splashIconSize
import java.util.Locale

@Composable
fun SplashScreen(
    onAdFinished: (() -> Unit)? = null
) {
    val progress = rememberSaveable { mutableFloatStateOf(0f) }
    // Starts true so the label and bar show at once; the flow's callbacks write false to it when
    // their timer or delay ends, which hides them.
    val loading = rememberSaveable { mutableStateOf(true) }

    val ctx = LocalContext.current
    // The cast requires the composition's context to be an Activity; any other context throws
    // ClassCastException.
    val act = ctx as Activity
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    onAdFinished?.let {
        val dep1 = act
        val dep2 = loading
        val dep3 = lifecycleOwner.lifecycle
        val dep4 = progress
        // Keyed on Unit, so the flow starts once while this call stays in the composition and is
        // not restarted when loading or progress change.
        LaunchedEffect(Unit) {
            SplashScreenCoroutine(dep1, dep2, dep3, dep4, it).run()
        }
    }

    BackHandler(enabled = false) {}

    val bg = MaterialTheme.colorScheme.background

    Scaffold(
        containerColor = bg,
        contentWindowInsets = ScreenDefaults.contentInsets
    ) { padding ->

        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // The weights 2, 2.5 and 1.5 split the free height six ways, so the icon and title sit
            // about a third of the way down and the progress area sits below them.
            Spacer(Modifier.weight(2f))

            val icon = ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.ic_splash_icon)
                .size(splashIconSize)
                .build()

            AsyncImage(
                model = icon,
                contentDescription = stringResource(2131886134),
                modifier = Modifier.size(88.dp)
            )

            Spacer(Modifier.size(20.dp))

            // Uses the same string resource as the image description, upper-cased with Locale.ROOT
            // so the result does not depend on the device language.
            Text(
                text = stringResource(2131886134).uppercase(Locale.ROOT),
                color = MaterialTheme.colorScheme.primary
            )

            Spacer(Modifier.weight(2.5f))

            if (onAdFinished != null) {
                if (loading.value) {
                    Text(
                        text = stringResource(2131886206),
                        color = MaterialTheme.colorScheme.primary
                    )

                    Spacer(Modifier.size(20.dp))

                    // Progress is read through a lambda, so only the bar's drawing follows each
                    // tick. Its value climbs from 0, for example tick 7 gives 7 / 14 = 0.5.
                    LinearProgressIndicator(
                        progress = { progress.floatValue },
                        modifier = Modifier.width(320.dp)
                    )
                }
            } else {
                CircularProgressIndicator()

                Spacer(Modifier.size(20.dp))

                Text(
                    text = stringResource(2131886249),
                    color = MaterialTheme.colorScheme.primary
                )
            }

            Spacer(Modifier.weight(1.5f))
        }
    }
}
