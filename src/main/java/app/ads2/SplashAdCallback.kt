package app.ads2

import ads.appopen.ShowState as AdResult
import ads.appopen.ShowState as AdStatus
import app.ads.lifecycle.TimerListener as AdCallback
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * Maps ad events onto the splash state and forwards completion.
 */
class SplashAdCallback(
    private val progressState: MutableFloatState,
    private val loading: MutableState<Boolean>,
    private val onFinished: () -> Unit
) : AdCallback {

    override fun onTimerFinished() {
        loading.value = false
    }
    override fun onTimerTick(p: Int) {
        // Progress is p out of 14; for example 7 gives 0.5 and 14 gives 1.0.
        progressState.floatValue = p * 1.0f / 14
    }

    override fun onTimerStateChanged(status: AdStatus?) {
        // After a shown and dismissed ad the loading flag is left as it is; the callback runs in every
        // case.
        if (status != AdResult.SHOWED_AND_DISMISSED) loading.value = false
        onFinished()
    }


}
