/*
 * Full-screen ad listener created by ShowDialogOnNotice for each show attempt. On a successful
 * show it turns off the progress bar and marks the ad as showing. On failure it resets the shared
 * UI flags, clears the app-wide trigger counts and reloads an ad when there is no dismissal
 * callback. Callback methods other than onShown and onFailed change no state.
 */
package app.preferences

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ads.lifecycle.CompositePlacementWorker
import ads.appopen.FullScreenListener
import ads.appopen.ShowState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AdStatusCallback(
    private val onDismissed: Function0<Unit>?,
    private val progressBar: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val activity: Activity,
    private val controller: CompositePlacementWorker
) : FullScreenListener {

    override fun onShown() {
        controller.getAdUnitName()
        System.out.javaClass
        progressBar.value = false
        adShowing.value = true
    }

    override fun onReady() {
        controller.getAdUnitName()
        System.out.javaClass
    }

    override fun onShowing() {
        controller.getAdUnitName()
        System.out.javaClass
    }

    /**
     * onDismissed runs at once, before the flags are cleared, so the caller continues even though
     * no ad appeared.
     */
    override fun onFailed(status: ShowState) {
        controller.getAdUnitName()
        status.toString()
        System.out.javaClass
        onDismissed?.invoke()
        // The flags are cleared 100 ms later and delivered on the Android main thread, where the
        // Compose state is written. The subscription handle is not kept, so it cannot be
        // cancelled.
        Single.just(true).delay(100L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> {
                adShowNotice.value = false
                adShowing.value = false
            })
        // Clearing every placement's count means thresholds in ShowInterstitialAction must be
        // reached again from zero.
        FolderActionLauncher.showCounts.clear()
        // A reload happens only when the caller supplied no onDismissed.
        if (onDismissed == null) {
            controller.load(activity)
        }
    }
}
