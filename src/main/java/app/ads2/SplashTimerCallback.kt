/*
 * Rx consumer that ends the no-ad splash path: it ignores the emitted value, sets loading to false
 * and then calls onFinished.
 */
package app.ads2

import androidx.compose.runtime.MutableState
import io.reactivex.rxjava3.functions.Consumer

class SplashTimerCallback(
    private val loading: MutableState<Boolean>,
    private val onFinished: () -> Unit
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        loading.value = false
        onFinished()
    }
}
