package app.ads2

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.config.AdSlots
import app.prompts.PromptDialog
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a splash screen until the banner flag is set, then either finishes through onFinish or
 * shows the guide with onGetStarted as its exit.
 */
@Composable
fun CrossroadScreen(admobTestDeviceIds: ArrayList<String>, onFinish: Function0<Unit>, contentScale: ContentScale?, guideScreen: OnboardingScreen?, onGetStarted: Function0<Unit>) {
    val scaleValue: ContentScale = contentScale ?: ContentScale.Fit
    val screenValue: OnboardingScreen = guideScreen ?: OnboardingScreen()

        val context = LocalContext.current as Activity
        val admobIds = admobTestDeviceIds

        val flowValueState = rememberCoroutineScope()

        // This saved state is restored from saved instance state and never reset by key changes.
        val bannerVisibleState = rememberSaveable { mutableStateOf(false) }

        val nativeVisibleState = rememberSaveable { mutableStateOf(false) }

        // Launches the effect keyed on Unit, so it starts once on entering composition and is not
        // restarted by recomposition alone.
        LaunchedEffect(Unit, CrossroadEffectLambda(
                context,
                admobIds,
                flowValueState,
                nativeVisibleState,
                bannerVisibleState
            ))

        // The order of checks matters: the banner flag must be true before the native flag is even
        // looked at.
        when {
            bannerVisibleState.value != true -> {
                // Shows the splash with no finish callback while the banner flag is still not
                // true.
                SplashScreen(null)
            }
            nativeVisibleState.value == true -> {
                SplashScreen(onFinish)
            }
            else -> {
                // The exit stores the crossroad flag on the IO dispatcher and runs onGetStarted right
                // away, without waiting for the write to finish.
                val exitValue = {
                    flowValueState.launch(Dispatchers.IO) { CrossroadInitLambda().invoke(this) }
                    onGetStarted()
                }

                GuideContent(scaleValue, screenValue, exitValue)
            }
        }
}

@Composable
fun GuideContent(contentScale: ContentScale, guideScreen: OnboardingScreen, onGetStarted: Function0<Unit>) {
        val activity = LocalContext.current as Activity

        val bannerVisibleState = rememberSaveable { mutableStateOf(false) }

        val nativeVisibleState = rememberSaveable { mutableStateOf(false) }

        // While the banner flag is not true, only the side effect that sets it runs and nothing is
        // drawn.
        if (bannerVisibleState.value != true) {
            SideEffect { bannerVisibleState.value = true }
        } else if (nativeVisibleState.value != true) {
            // The guide ad starts loading while the prompt shows; this runs on every recomposition
            // of this branch, and a load already running or done is left as it is.
            val bannerLoader = AdSlots.guide

            bannerLoader.load(activity)

            // The dialog's dismiss action clears both flags, so the prompt comes back; its confirm
            // action sets the native flag, which shows the guide.
            PromptDialog(
                { bannerVisibleState.value = false; nativeVisibleState.value = false },
                { nativeVisibleState.value = true }
            )
        } else {
            guideScreen.Content(
                contentScale,
                { nativeVisibleState.value = false },
                onGetStarted
            )
        }
}
