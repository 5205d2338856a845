/*
 * Feeds every interaction of the pager's interaction source to InteractionCollector, suspending
 * while collection runs.
 */
package app.ads2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

internal suspend fun observeGuideInteractions(
    pagerState: PagerState,
    isInteracting: MutableState<Boolean>
) {
    pagerState.interactionSource.interactions.collect(InteractionCollector(isInteracting))
}
