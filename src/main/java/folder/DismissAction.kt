/*
 * Click handler that closes a dialog by setting state to false; any kind except 0 first calls the
 * analytics holder with c5.c_2.i.
 */
package folder

import androidx.compose.runtime.MutableState
import app.drawing.AppHolder

class DismissAction(
    val state: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            state.value = false
        } else {
            // Any other kind also reports the dismissal to analytics.
            val firebaseAnalytics = AppHolder.firebaseAnalytics
            val param = c5.c_2.i
            firebaseAnalytics.a(null, param)
            state.value = false
        }
    }
}
