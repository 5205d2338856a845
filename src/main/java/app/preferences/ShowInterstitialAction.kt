/*
 * Action run on each user trigger that decides whether an interstitial is shown. With the ad
 * disabled it only runs onDismissed. Otherwise it turns on progressBar and takes one of two
 * routes. In block mode it waits on a TimerLifecycleObserver with an InterstitialCallback. In the
 * other mode it counts the trigger in FolderActionLauncher.showCounts; once per-screen and
 * app-wide thresholds are met and an ad is ready, it shows a notice and hands off to
 * ShowDialogOnNotice after one second.
 */
package app.preferences

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.ads.lifecycle.CompositePlacementWorker
import app.ads.lifecycle.TimerLifecycleObserver
import app.ads.AdConfigKey
import app.ads.AdPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ShowInterstitialAction(
    private val onDismissed: Function0<Unit>?,
    private val progressBar: MutableState<Boolean>,
    private val loadingDialog: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val controller: CompositePlacementWorker,
    private val isDialogDisabled: Boolean
) : Function0<Unit> {

    override fun invoke() {
        val showAd = AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD.toString())
        if (!showAd) {
            controller.getAdUnitName()
            System.out.javaClass
            onDismissed?.invoke()
            return
        }

        val screenTurn = AdPreferences.getInstance().getBoolean(AdConfigKey.INTERSTITIAL_AD_SCREEN_TURN_REQUIRED.toString())
        // True only when there is no onDismissed and the screen-turn preference is set. The timer
        // route and the notice route are then both skipped.
        val showSeparateImmediately = onDismissed == null && screenTurn
        controller.getAdUnitName()
        System.out.javaClass
        progressBar.value = true

        // Block mode is chosen by the caller's flag or by a preference. It returns before
        // counting, so this trigger never adds to showCounts.
        if (isDialogDisabled || AdPreferences.getInstance().getBoolean(AdConfigKey.SHOW_INTERSTITIAL_AD_BY_BLOCK.toString())) {
            controller.getAdUnitName()
            System.out.javaClass
            if (!showSeparateImmediately) {
                loadingDialog.value = true
                TimerLifecycleObserver.scheduleTimer(
                    TimerLifecycleObserver(
                        activity,
                        lifecycle,
                        controller,
                        InterstitialCallback(controller, loadingDialog, adShowing, onDismissed, progressBar)
                    )
                )
            }
            return
        }

        // Count this trigger for the placement and sum the triggers over the whole app.
        val currentCount = FolderActionLauncher.showCounts
        val key = controller.getAdUnitName()
        // The count for this ad unit goes up by one and is then summed with every other unit. For
        // example, this unit at 2 becomes 3, and another at 1 makes the total 4. Screen triggers
        // of 3 and app triggers of 4 then pass the check below.
        val count = (currentCount[key] ?: 0) + 1
        currentCount[key] = count
        val totalAdsShown = currentCount.values.sum()
        val maxAppTriggers = AdPreferences.getInstance().getLong(AdConfigKey.INTERSTITIAL_AD_APP_TRIGGERS.toString())
        val maxScreenTriggers = AdPreferences.getInstance().getLong(AdConfigKey.INTERSTITIAL_AD_SCREEN_TRIGGERS.toString())
        controller.getAdUnitName()
        System.out.javaClass

        // Int counts are compared against the Long thresholds from preferences. All four
        // conditions must hold for the notice to appear.
        if (controller.isAdAvailable() && count >= maxScreenTriggers && totalAdsShown >= maxAppTriggers && !showSeparateImmediately) {
            adShowNotice.value = true
            // Show the ad after a one second notice.
            Single.just(true).delay(1L, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowDialogOnNotice(onDismissed, progressBar, adShowing, adShowNotice, activity, controller))
            // The notice path returns without running onDismissed. The ad callbacks run it later.
            return
        }

        // When no ad is shown, a supplied continuation runs immediately.
        if (onDismissed != null) {
            onDismissed.invoke()
            return
        }
    }
}
