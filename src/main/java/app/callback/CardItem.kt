/*
 * Wraps the title text in a Material 3 Card that spans the full list width, with 20 dp of space
 * above and below it.
 */
package app.callback

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CardItem(
    private val textState: MutableState<String>,
    private val activity: Activity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Card runs its content lambda with a ColumnScope receiver, and that scope is what gets
        // passed to CardTextContent.invoke.
        Card(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth(fraction = 1f),
            content = { CardTextContent(
                textState,
                activity
            ).invoke(this) }
        )
    }
}
