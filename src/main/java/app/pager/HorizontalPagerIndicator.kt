/*
 * Draws a row of fixed-size circular dots, one per pageCount, and highlights the dot whose index
 * equals the mapped current page; because it reads currentPage, the row recomposes whenever the
 * pager's current page changes.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One dot per page; the dot of the page that pageIndexMapping gives for the current pager page is
 * drawn in activeColor, the others faded.
 */
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    pageCount: Int,
    pageIndexMapping: (Int) -> Int = { it },
    activeColor: Color
) {
    // For a looping pager with pageCount 3 and mapping { it % 3 }, page 4 maps to dot 1; a mapped
    // value outside 0 until pageCount highlights no dot.
    val active = pageIndexMapping(pagerState.currentPage)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        repeat(pageCount) { page ->
            Box(
                Modifier
                    .size(8.dp)
                    .background(if (page == active) activeColor else activeColor.copy(alpha = 0.38f), CircleShape)
            )
        }
    }
}
