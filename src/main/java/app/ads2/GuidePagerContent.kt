/*
 * Renders one pager page as a GuidePage for its wrapped index with the stored content scale; the
 * PagerScope argument goes unused.
 */
package app.ads2

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale

internal class GuidePagerContent(private val contentScale: ContentScale) :
    Any() {
    @Composable
    fun invoke(pagerScope: PagerScope, page: Int) {
        GuidePage(OnboardingContent.wrapPageIndex(page), contentScale)
    }
}
