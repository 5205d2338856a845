package app.ads2

import ads.AppOpenAdPresenter
import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import common.AdHolder
import common.RemoteConfigKey
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit

/**
 * Chooses between showing an app-open ad and a plain delay, based on a remote config flag.
 */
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
            // Loading starts before the presenter is created, so it is already underway when the
            // presenter shows it.
            adLoader.load(activity)

            // Forced back to true, so the progress UI is visible while the ad loads.
            loading.value = true

            val loadCallback = SplashAdCallback(progressState, loading, onFinished)
            val loadAdCallback = AppOpenAdPresenter(activity, lifecycle, adLoader, loadCallback)
            AppOpenAdPresenter.show(loadAdCallback)
        } else {
            // No app-open ad: finish after a one second delay
            val callback = SplashTimerCallback(loading, onFinished)
            // The delay timer; its emission clears loading and calls onFinished.
            fa.b(fa.e_2<Boolean>(), 1000L, TimeUnit.MILLISECONDS, la.a_2.a)
                .d(la.a_2.b_4)
                .a(X9.a_2.a())
                .b(ea.b(callback))
        }
    }
}
