/*
 * mod, unlike %, never returns a negative value, so with four guide pages page -1 maps to 3 and
 * page 5 maps to 1. setFlag only writes the given state.
 */
package app.ads2

import androidx.compose.runtime.MutableState

/**
 * The guide pager's page helpers that GuidePageFunction, GuidePagerContent, GuideAutoScroller and
 * InteractionCollector call as OnboardingContent.wrapPageIndex and OnboardingContent.setFlag.
 */
internal object OnboardingContent {
    /** Folds a page of the endless pager onto the guide pages 0..3 (the middle start is a multiple of 4). */
    fun wrapPageIndex(page: Int): Int = page.mod(guideImageIds.size)

    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
