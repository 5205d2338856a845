/*
 * Lays out the folder edit screen as a scrollable column of three elevated cards. The first and
 * third cards get the int state plus the name and path states, and the middle card gets the int
 * state plus the enabled flag. The screen insets come from the caller's PaddingValues. All state
 * objects belong to the caller and are only passed through, so every card receives the same
 * instances.
 */
package folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FolderEditContent(
    val nameState: MutableState<String>,
    val pathState: MutableState<String>,
    val navController: MutableIntState,
    val isEnabledState: MutableState<Boolean>,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
            val modifier = Modifier
            val screenModifier = modifier.padding(paddingValues)
                .then(Modifier.fillMaxSize())
            val padding = 16f
            // The order matters: the insets and fillMaxSize come first, then 16 dp of padding,
            // then verticalScroll. Because the padding comes before the scroll, it stays outside
            // the scrolling region and does not scroll away with the content.
            val columnModifier = screenModifier.padding(padding.dp).verticalScroll(rememberScrollState())
            // Cards are spaced 24 dp apart and aligned to the start edge.
            Column(columnModifier, verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
            val elevation = 2f
            // Each card starts from the bare Modifier rather than columnModifier, so it only fills
            // the column's width. The same 16f value also sets the corner radius, and every card
            // has 2 dp of elevation.
            ElevatedCard(
                modifier.fillMaxWidth(1.0f), RoundedCornerShape(padding.dp), elevation = CardDefaults.elevatedCardElevation(elevation.dp)
            ) { ElevatedCardContent(navController, nameState, pathState).Content() }
            ElevatedCard(
                modifier.fillMaxWidth(1.0f), RoundedCornerShape(padding.dp), elevation = CardDefaults.elevatedCardElevation(elevation.dp)
            ) { FolderOptionsCardContent(navController, isEnabledState) }
            ElevatedCard(
                modifier.fillMaxWidth(1.0f), RoundedCornerShape(padding.dp), elevation = CardDefaults.elevatedCardElevation(elevation.dp)
            ) { FolderInfoCard(navController, nameState, pathState).Content() }
            // Leaves 64 dp of blank space after the last card inside the scrolled content, so the
            // column can scroll that far beyond it.
            Spacer(modifier.height(64f.dp))
            }
    }
}
