/*
 * Shows the onboarding carousel in a Scaffold unless a saved flag swaps the whole screen for a
 * loading indicator or a placeholder. On entry it starts loading the guide ad slot. It also
 * creates four saveable state holders that OnboardingContent passes on to the interstitial flow,
 * so any change to them decides which branch is drawn.
 */
package app.ads2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.admob.ui.LoadingIndicator
import app.admob.ui.PlaceholderScreen
import app.config.AdSlots
import app.config.ScreenDefaults

/**
 * Onboarding screen with a page carousel and a get-started button.
 */
class OnboardingScreen {
    
    @Composable
    fun Content(
        contentScale: ContentScale,
        onBack: () -> Unit,
        onGetStarted: () -> Unit
    ) {
        val scope = rememberCoroutineScope()
        // The cast requires the composition's context to be an Activity itself; any other context
        // throws.
        val activity = LocalContext.current as Activity
        LaunchedEffect(Unit) {
            // Runs once on entry, so the guide slot can be loading before the button uses the same
            // slot through GuideContentEffect.
            AdSlots.guide.load(activity)
        }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // rememberSaveable keeps these flags across configuration changes; isProfileLoading is
        // passed as AdType and isLoading as isOpenedFromBackground.
        val isProfileLoading = rememberSaveable { mutableStateOf(false) }
        val isLoaded = rememberSaveable { mutableStateOf(false) }
        val isUserInteracting = rememberSaveable { mutableStateOf(false) }
        val isLoading = rememberSaveable { mutableStateOf(false) }
        
        when {
            // Checked first, so when both flags are true the loading indicator wins over the
            // placeholder.
            isUserInteracting.value -> {
                LoadingIndicator(true)
            }
            isLoading.value -> {
                PlaceholderScreen(true)
            }
            else -> {
                // With enabled = false this handler takes no back presses, so onBack is not called
                // from here.
                BackHandler(enabled = false) { onBack() }
                Scaffold(
                    containerColor = MaterialTheme.colorScheme.onPrimary,
                    contentWindowInsets = ScreenDefaults.contentInsets
                ) { paddingValues ->
                    OnboardingContent(
                        innerPadding = paddingValues,
                        scope = scope,
                        activity = activity,
                        lifecycle = lifecycle,
                        AdType = isProfileLoading,
                        isLoaded = isLoaded,
                        isUserInteracting = isUserInteracting,
                        isOpenedFromBackground = isLoading,
                        onGetStarted = onGetStarted,
                        contentScale = contentScale
                    )
                }
            }
        }
    }
}
