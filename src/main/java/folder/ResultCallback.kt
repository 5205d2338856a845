/*
 * Handles a result according to its field code. Code 0 stores the argument string into a string
 * state; any other code logs an analytics event and navigates to the scan result route for the
 * argument id.
 */
package folder

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.scanner.UriHelper

class ResultCallback(
    private val receiver: Any,
    private val field: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (field) {
            0 -> (receiver as MutableState<String>).value = it as String
            else -> {
                // The argument must be an Int here, or the cast throws; id 42 navigates to
                // SCAN_RESULT/42.
                val folderId = it as Int
                UriHelper.getAnalytics().logEvent("q_scan_history_screen_goto_result", null)
                (receiver as NavController).navigate("SCAN_RESULT/$folderId")
            }
        }
    }
}
