/*
 * Bridges the non-suspending consent callback into a coroutine on Dispatchers.IO in the caller's
 * scope. invoke returns before either state changes, and cancelling that scope cancels the pending
 * read.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Once consent is settled and the ads are started, reads the stored crossroad flag off the main
 * thread: the flag goes to adLoadingState (the guide was shown), and consentReady turns true.
 */
class ConsentStateUpdater(
    private val scope: CoroutineScope,
    private val adLoadingState: MutableState<Boolean>,
    private val consentReady: MutableState<Boolean>
) : ConsentCallback {
    override fun invoke() {
        // CrossroadLoadCoroutine hands its first state the flag and its second true.
        scope.launch(Dispatchers.IO) {
            CrossroadLoadCoroutine(scope, adLoadingState, consentReady).run()
        }
    }
}
