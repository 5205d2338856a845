/*
 * Chooses between an app-open ad and a fixed delay for the splash screen, based on the
 * SHOW_OPEN_AD remote flag. With the flag on, it starts loading an ad through AdHolder.controller.
 * It then schedules a timer observer that reports ticks, the end of the timer and the ad state to
 * SplashAdCallback. With the flag off, a one-shot Rx timer calls SplashTimerCallback on the main
 * thread. Both paths finish through callbacks, not by returning from run.
 */
package app.ads2

import app.ads.lifecycle.TimerLifecycleObserver as AppOpenAdPresenter
import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import common.AdHolder
import app.ads.AdConfigKey as RemoteConfigKey
import app.ads.AdPreferences as RemoteConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashScreenCoroutine(
    private val activity: Activity,
    private val loading: MutableState<Boolean>,
    private val lifecycle: Lifecycle,
    private val progressState: MutableFloatState,
    private val onFinished: () -> Unit
) {
    suspend fun run() {
        if (RemoteConfig.getInstance().getBoolean(RemoteConfigKey.SHOW_OPEN_AD.toString())) {
            val adLoader = AdHolder.controller
            adLoader.load(activity)

            loading.value = true

            val loadCallback = SplashAdCallback(progressState, loading, onFinished)
            val loadAdCallback = AppOpenAdPresenter(activity, lifecycle, adLoader, loadCallback)
            // SplashAdCallback maps tick p to progress p / 14, so tick 14 fills the bar. It calls
            // onFinished on any state change and leaves loading untouched only after a shown and
            // dismissed ad.
            AppOpenAdPresenter.scheduleTimer(loadAdCallback)
        } else {
            // No app-open ad: finish after a one second delay
            val callback = SplashTimerCallback(loading, onFinished)
            // The delay runs on the computation scheduler, and observeOn sends the value to the
            // main thread so the callback can write Compose state there.
            Single.just(true).delay(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback)
        }
    }
}
