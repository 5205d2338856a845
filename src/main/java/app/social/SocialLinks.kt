/*
 * Holds a one-entry list of Facebook URL prefixes and draws a horizontal row of chips from it.
 * Each chip shows its URL, and a click goes through IndexedItemCallback with the chip's index.
 */
package app.social

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The link suggestions of the Facebook form, as LinkSuggestionList is for Instagram: a row of
 * prefix chips; a chip hands its prefix to the callback (IndexedItemCallback, kind 0).
 */
object SocialLinks {
    /** Read by index by the chips (IndexedItemCallback) and the form's tabs (ResetStateAction). */
    @JvmField
    val facebookUrls: List<String> = listOf("https://www.facebook.com/")

    /**
     * Emits one tonal button per entry of facebookUrls, with 20dp padding around the row; with the
     * single entry, one chip.
     */
    @JvmStatic
    @Composable
    fun linkButton(callback: (String) -> Unit) {
        LazyRow(modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(20.dp)) {
            items(facebookUrls.size) { index ->
                val onClick = remember(index, callback) { IndexedItemCallback(index, 0, callback) }
                FilledTonalButton(onClick = { onClick() }) {
                    Text(text = facebookUrls[index])
                }
                // The spacer follows every chip, the last one included.
                Spacer(Modifier.width(10.dp))
            }
        }
    }
}
