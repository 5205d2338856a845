/*
 * Lays out the onboarding column: an endless pager of four guide pages with a matching dot
 * indicator, a timed auto-scroll that a user drag cancels, and a skip button. The button launches
 * GuideContentEffect in the caller's scope and passes the four state holders straight through. The
 * AdType flag both disables the button and shows its spinner.
 */
package app.ads2

import android.app.Activity
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import app.pager.HorizontalPagerIndicator
import androidx.compose.foundation.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The state parameters reach GuideContentEffect under other names: AdType as isTargetReached,
 * isLoaded as isTaskRunning, isUserInteracting as isLoading and isOpenedFromBackground as
 * showSplash.
 */
@Composable
fun OnboardingContent(
    innerPadding: PaddingValues,
    scope: CoroutineScope,
    activity: Activity,
    lifecycle: Lifecycle,
    AdType: MutableState<Boolean>,
    isLoaded: MutableState<Boolean>,
    isUserInteracting: MutableState<Boolean>,
    isOpenedFromBackground: MutableState<Boolean>,
    onGetStarted: () -> Unit,
    contentScale: ContentScale
) {
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Starting mid-range, at 1073741823, leaves room to swipe backwards about a billion pages
        // before reaching page 0.
        val startIndex = Int.MAX_VALUE / 2
        // The item mapping and indicator use 4 separately, over an Int.MAX_VALUE-page pager; change
        // them together or pages and dots drift apart.
        val pageCount = 4
        val pagerState = rememberPagerState(initialPage = startIndex) { Int.MAX_VALUE }

        // Maps the endless pager position back to one of the real pages
        fun pageMapper(index: Int): Int = (index - startIndex).mod(pageCount)

        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState
        ) { page ->
            val infinitePage = (page - Int.MAX_VALUE / 2).mod(4)
            GuidePage(index = infinitePage, contentScale = contentScale)
        }

        // pageMapper turns the pager's current page into one of the four dots.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(16.dp),
            pageCount = 4,
            pageIndexMapping = ::pageMapper,
            activeColor = MaterialTheme.colorScheme.primary
        )

        val isFirstLaunch by remember { mutableStateOf(true) }
        var autoScrollStopped by remember { mutableStateOf(false) }

        // Watches drags for as long as this composable stays composed; the first drag start stops
        // auto-scroll, and the flag is only remembered, not saved.
        LaunchedEffect(Unit) {
            pagerState.interactionSource.interactions.collect { interaction ->
                if (interaction is DragInteraction.Start) {
                    autoScrollStopped = true
                }
            }
        }

        // When a drag sets autoScrollStopped, this branch leaves composition and its effect is
        // cancelled, which ends the loop below.
        if (!autoScrollStopped && isFirstLaunch) {
            LaunchedEffect(autoScrollStopped) {
                while (true) {
                    delay(3000)
                    // Every 3000 ms the pager animates one page forward; with Int.MAX_VALUE pages
                    // the guides keep wrapping without reaching an end in practice.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }

        // Clicks run the ad flow in the passed-in scope, so it is cancelled if that scope ends;
        // the button stays enabled until AdType becomes true.
        Button(
            onClick = {
                scope.launch {
                    GuideContentEffect(
                        onGetStarted,
                        AdType,
                        isLoaded,
                        isUserInteracting,
                        isOpenedFromBackground,
                        activity,
                        lifecycle
                    )
                }
            },
            modifier = Modifier
                .padding(vertical = 50.dp)
                .size(320.dp, 56.dp),
            enabled = !AdType.value,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
        ) {
            SkipButtonContent(isButtonVisible = AdType)
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}
