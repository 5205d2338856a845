/*
 * Runs one of two receiver lambdas picked by kind: kind 0 fills a LazyListScope with one
 * LinkSuggestionRow per URL prefix, calling items as the selection callback. Other kinds pop the
 * back stack to the last MainTab's route, keeping it.
 */
package app.social

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavOptionsBuilder
import app.ads2.MainTab

class NavigationRowAction(
    val items: Any,
    val kind: Int
) : (Any) -> Unit {
    override operator fun invoke(receiver: Any) {
        when (this.kind) {
            0 -> {
                val scope = receiver as LazyListScope
                val size = LinkSuggestionList.urlPrefixes.size
                val row = LinkSuggestionList.LinkSuggestionRow(this.items as (String) -> Unit)
                scope.items(size) { index ->
                    row(this, index)
                }
            }
            else -> {
                val builder = receiver as NavOptionsBuilder
                // An empty tab list makes last() throw.
                builder.popUpTo((this.items as List<MainTab>).last().route) {
                    inclusive = false
                }
            }
        }
    }
}
