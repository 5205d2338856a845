/*
 * Advances the pager one page each second while the calling coroutine lives, skipping ticks during
 * user touch and wrapping near the end of pageCount; cancellation returns from the loop.
 */
package app.ads2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal suspend fun autoScrollGuide(pagerState: PagerState, isInteracting: MutableState<Boolean>) {
    while (true) {
        try {
            delay(1000L)
            val currentPage = pagerState.currentPage
            val wrappedPage = OnboardingContent.wrapPageIndex(currentPage)
            val nextPage = currentPage + 1
            if (isInteracting.value) {
                continue
            } else {
                // Past the last page, jump back to the same wrapped page near the middle of the range
                val target = if (nextPage < pagerState.pageCount) nextPage else wrappedPage + 1073741824
                // Example: currentPage 4 with pageCount 10 gives target 5, scrolled with
                // animation; a wrap target at or below currentPage is set instantly.
                if (target > currentPage) {
                    pagerState.animateScrollToPage(target)
                    continue
                } else {
                    pagerState.scrollToPage(target)
                    continue
                }
            }
        } catch (e: CancellationException) {
            return
        }
    }
}
