package app.ads.lifecycle

import ads.appopen.ShowState as AdStatus
import ads.appopen.AppOpenAdapter
import ads.appopen.FullScreenListener
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimerLifecycleObserver(
    private val activity: Activity,
    lifecycle: Lifecycle,
    private val controller: AppOpenAdapter,
    private val callback: TimerListener
) : LifecycleEventObserver {

    private val placementName: String = this.controller.getAdUnitName()

    private var timer: Disposable? = null
    private var timerWasRunning = false

    init {
        // Registers in the constructor, so lifecycle events start arriving as soon as the object
        // exists.
        lifecycle.addObserver(this)
    }

    /**
     * Cancels the running timer, if any.
     *
     * @return true if a running timer was cancelled.
     */
    fun cancelTimer(): Boolean {
        // Both a null timer and a disposed timer count as not running.
        val anyTimerRunning = timer?.isDisposed == false
        if (anyTimerRunning) {
            timer!!.dispose()
            // Cleared so that a later scheduleTimer call can start a new timer.
            timer = null
        }
        return anyTimerRunning
    }

    /**
     * Cancels the timer on pause and reports a manually stopped timer on resume.
     *
     * @param source lifecycle source that dispatched the event.
     * @param event  The event dispatched by the source.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Only a timer that the last pause actually cancelled is reported as manually
                // stopped.
                if (timerWasRunning) {
                    callback.onTimerStateChanged(AdStatus.TIMER_STOPPED_BY_MANUAL)
                }
            }

            // Records whether pausing cancelled a live timer, so that ON_RESUME can report the
            // stop.
            Lifecycle.Event.ON_PAUSE -> timerWasRunning = cancelTimer()
            else -> {}
        }
    }

    class TimerTickConsumer<T : Any>(private val observer: TimerLifecycleObserver):Consumer<T>{
        override fun accept(t: T) {
            // Each tick reports itself; the first tick with an ad ready stops the timer and shows
            // it, and the last tick without one ends the wait with no state.
            val tick = (t as Long).toInt()
            observer.callback.onTimerTick(tick)
            if (observer.controller.isAdAvailable()) {
                observer.cancelTimer()
                observer.callback.onTimerFinished()
                observer.controller.show(observer.activity, object : FullScreenListener {
                    override fun onReady() {}
                    override fun onShowing() {}
                    override fun onShown() {}
                    override fun onFailed(state: AdStatus) = observer.callback.onTimerStateChanged(state)
                })
            } else if (tick == TICKS) {
                observer.cancelTimer()
                observer.callback.onTimerStateChanged(null)
            }
       }

    }

    companion object {
        const val NO_FLAGS = 0
        private const val TICKS = 14

        /**
         * An undisposed existing timer is left running and nothing new is scheduled. Otherwise
         * ticks 1 to 14 fire every 500 ms, the last at 14 × 500 = 7000 ms, and are delivered on
         * the main thread.
         */
        @JvmStatic
        fun scheduleTimer(observer: TimerLifecycleObserver) {
            val existed = observer.timer
            if (existed != null && !existed.isDisposed) {
                return
            }

            observer.controller.load(observer.activity)
            // 14 ticks, one every 500 ms.
            observer.timer = Observable.intervalRange(1, TICKS.toLong(), 500, 500, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TimerTickConsumer(observer))
        }
    }
}
