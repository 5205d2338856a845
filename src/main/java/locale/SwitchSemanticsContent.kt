/*
 * Shows a three-column lazy grid, painted in the container colour of colors and carrying
 * gridSemantics without merging its children. Its items come from YearGridContent, built from
 * scope, the grid state, a coroutine scope, two string resources, the displayed and current years,
 * the callback, interactionSource and colors. The current year comes from config's today, and the
 * displayed year from config's month at thumbWidth. The grid opens scrolled so the displayed year
 * is near the top.
 */
package locale

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import calendar.CalendarModel
import kotlin.math.max

class SwitchSemanticsContent(
    val config: CalendarModel,
    val thumbWidth: Long,
    val scope: IntRange,
    val colors: PickerColors,
    val modifier: Modifier,
    val onCheckedChange: (Int) -> Unit,
    val interactionSource: PickerOptions
) {
    @Composable
    operator fun invoke() {
        val currentMonth = config.monthOf(config.today())
        val displayedMonth = config.monthAt(thumbWidth)
        // Item indexes count from scope.first: with scope 1900..2100 and a displayed year of 2024
        // that year is index 124, and the initial index is 121, one row of three earlier. Near the
        // start, the index clamps at 0.
        val firstYear = scope.first
        val displayedYear = displayedMonth.year
        // Start the grid a row above the displayed year.
        val lazyGridState = rememberLazyGridState(
            initialFirstVisibleItemIndex = max(0, displayedYear - firstYear - 3)
        )
        val backgroundColor = colors.containerColor
        val coroutineScope = rememberCoroutineScope()
        val firstLabel = stringResource(2131886534)
        val secondLabel = stringResource(2131886535)
        val currentYear = currentMonth.year

        // The content is rebuilt only when one of these keys changes, so each value handed to
        // YearGridContent is also listed as a key.
        val content = remember(
            scope,
            lazyGridState,
            coroutineScope,
            firstLabel,
            secondLabel,
            displayedYear,
            currentYear,
            onCheckedChange,
            interactionSource,
            colors
        ) {
            YearGridContent(
                scope,
                lazyGridState,
                coroutineScope,
                firstLabel,
                secondLabel,
                displayedYear,
                currentYear,
                onCheckedChange,
                interactionSource,
                colors
            )
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = modifier
                .background(backgroundColor, RectangleShape)
                .semantics(mergeDescendants = false, properties = gridSemantics),
            state = lazyGridState,
            verticalArrangement = Arrangement.spacedBy(LayoutDefaults.ItemSpacing),
            horizontalArrangement = Arrangement.SpaceEvenly,
            content = content
        )
    }
}
