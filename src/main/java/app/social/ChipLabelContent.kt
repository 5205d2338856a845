/*
 * Writes a suggestion chip's label: the URL prefix at index in LinkSuggestionList.urlPrefixes; an
 * index past its end throws.
 */
package app.social

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ChipLabelContent(
    val index: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(LinkSuggestionList.urlPrefixes[this.index])
    }
}
