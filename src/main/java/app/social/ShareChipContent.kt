/*
 * Writes the label of the URL prefix at index in LinkSuggestionList.urlPrefixes; an out-of-range
 * index throws.
 */
package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ShareChipContent(
    val index: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(LinkSuggestionList.urlPrefixes[this.index])
    }
}
