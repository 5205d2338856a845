/*
 * Timer listener that ShowInterstitialAction hands to TimerLifecycleObserver in block mode. When
 * the timer finishes, it turns progressBar off and sets adShowing. A state change ends the wait:
 * it hides the progress bar unless the ad was shown and dismissed, runs onDismissed, then clears
 * the notice and showing flags after 100 ms on the main thread. Ticks change no state.
 */
package app.preferences

import androidx.compose.runtime.MutableState
import app.ads.lifecycle.CompositePlacementWorker
import app.ads.lifecycle.TimerListener
import ads.appopen.ShowState as AdStatus
import ads.appopen.ShowState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class InterstitialCallback(
    private val controller: CompositePlacementWorker,
    private val progressBar: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val onDismissed: Function0<Unit>?,
    private val adShowNotice: MutableState<Boolean>
) : TimerListener {

    override fun onTimerFinished() {
        controller.getAdUnitName()
        System.out.javaClass
        progressBar.value = false
        adShowing.value = true
    }

    override fun onTimerTick(tick: Int) {
        controller.getAdUnitName()
        System.out.javaClass
    }

    override fun onTimerStateChanged(status: AdStatus?) {
        controller.getAdUnitName()
        status.toString()
        System.out.javaClass
        // A null status also differs from SHOWED_AND_DISMISSED, so it turns the progress bar off
        // as well.
        if (status != ShowState.SHOWED_AND_DISMISSED) {
            progressBar.value = false
        }
        onDismissed?.invoke()
        // The flags are reset after a short delay rather than at once, and the reset lands on the
        // main thread. The returned subscription is discarded.
        Single.just(true).delay(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> {
                adShowNotice.value = false
                adShowing.value = false
            })
    }
}
