/*
 * Draws the two mode tabs, with indexes 0 and 1, each marked selected when selectedTabState holds
 * its index. A click clears isPinnedState before setting the index. HistoryScreenContent passes
 * its edit-mode state here, so switching tabs leaves edit mode. Tab 0's title and icon come from
 * lambdas chosen by tabOffset, and tab 1 always shows the outlined folder icon.
 */
package folder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun ModeTabsContent(
    selectedTabState: MutableIntState,
    isPinnedState: MutableState<Boolean>,
    tabOffset: Int,
) {
    Tab(
        selected = selectedTabState.intValue == 0,
        onClick = remember(selectedTabState, isPinnedState) {
            {
                isPinnedState.value = false
                selectedTabState.intValue = 0
            }
        },
        text = { ConditionalTitleLambda(tabOffset)() },
        icon = { ConditionalIconLambda(tabOffset)() },
    )
    Tab(
        selected = selectedTabState.intValue == 1,
        onClick = remember(selectedTabState, isPinnedState) {
            {
                isPinnedState.value = false
                selectedTabState.intValue = 1
            }
        },
        text = { IconContent(tabOffset)() },
        icon = { Icon(Icons.Outlined.Folder, null) },
    )
}
