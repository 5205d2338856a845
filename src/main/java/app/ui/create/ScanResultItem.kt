/*
 * Wraps ScanResultCard in a full-width elevated card with 16 dp of bottom spacing, and forwards
 * the same three states.
 */
package app.ui.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ScanResultItem(
    val title: MutableState<String>,
    val expanded: MutableState<Boolean>,
    val items: MutableState<Color>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        ElevatedCard(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // The card's content lambda provides a ColumnScope, which is the scope
            // ScanResultCard's invoke takes.
            ScanResultCard(title, expanded, items)(this)
        }
    }
}
