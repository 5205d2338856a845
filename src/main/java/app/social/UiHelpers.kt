/*
 * Turns a stored scan entry back into zxing's parsed form so its display text can be shown.
 * ShareHandler keeps only the ParsedResult and returns its displayResult.
 */
package app.social

import android.app.Activity
import app.navigation.ScanResultEntry
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser

/**
 * The Result is built with no raw bytes and no result points, so parsing works from the text and
 * format alone.
 */
object UiHelpers {

    /**
     * The handler of a scanned result: zxing parses the entry's text as a code of its format.
     */
    @JvmStatic
    fun createShareHandler(activity: Activity, entry: ScanResultEntry): ShareHandler =
        ShareHandler(ResultParser.parseResult(Result(entry.text, null, null, entry.format)))
}

/**
 * A parsed scan result.
 */
class ShareHandler(private val result: ParsedResult) {

    /**
     * The text shown for the result (for a Wi-Fi code its name, type and password on separate lines).
     */
    fun content(): CharSequence = result.displayResult
}
