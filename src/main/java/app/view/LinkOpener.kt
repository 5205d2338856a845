package app.view

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a web link in the browser.
 */
object LinkOpener {
    fun open(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
