package app.social

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class SpotifySearchAction2(private val context: Context, private val query: MutableState<String>) : () -> Unit {

    override fun invoke() {
        val q = query.value
        // The query is parsed as a URI as-is, so it only opens in the app when it is already a URI
        // that the app handles.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(q))
        // Try to launch the intent using the Spotify app
        intent.setPackage("com.spotify.music")
        // Flag 0 asks only whether any activity in that package can take the intent; an empty list
        // sends the query to the web search.
        val list = context.packageManager.queryIntentActivities(intent, 0)
        if (!list.isEmpty()) {
            // If the Spotify app is installed, launch it
            context.startActivity(intent)
        } else {
            // If the Spotify app is not installed, launch the web version
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/search/" + Uri.encode(q)))
            // The query is URI-encoded here so spaces and reserved characters stay inside the
            // search path.
            context.startActivity(webIntent)
        }
    }
}
