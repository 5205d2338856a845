/*
 * Copies the given flag into consentReady and then sets adLoadingState to true, with no checks on
 * either state.
 */
package app.ads2

import androidx.compose.runtime.MutableState

class CrossroadStateCoroutine(
    private val flag: Boolean,
    private val consentReady: MutableState<Boolean>,
    private val adLoadingState: MutableState<Boolean>
) {
    fun run() {
        consentReady.value = flag
        adLoadingState.value = true
    }
}
