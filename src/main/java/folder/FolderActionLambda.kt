package folder

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The language grid's cells: the flag and the language's own name; the current locale's cell has
 * a thick border; a tap hands that locale to choose.
 */
class FolderActionLambda(
    private val locale: Locale,
    private val flags: List<String>,
    private val choose: (Locale) -> Unit,
    private val locales: List<Locale>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(locales.size) { index ->
            val cellLocale = locales[index]
            OutlinedCard(
                onClick = { choose(cellLocale) },
                modifier = Modifier.padding(5.dp),
                border = if (cellLocale == locale) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else CardDefaults.outlinedCardBorder()
            ) {
                Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(flags[index])
                    Text(cellLocale.getDisplayName(cellLocale), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
