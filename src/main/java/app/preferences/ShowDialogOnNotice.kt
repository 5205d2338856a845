/*
 * RxJava consumer run when the one-second notice delay in ShowInterstitialAction fires. It ignores
 * the emitted value and asks the controller to show the ad. It passes a new AdStatusCallback built
 * from the same states, so a failed show resets them.
 */
package app.preferences

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.ads.lifecycle.CompositePlacementWorker
import io.reactivex.rxjava3.functions.Consumer

class ShowDialogOnNotice(
    private val onDismissed: Function0<Unit>?,
    private val progressBar: MutableState<Boolean>,
    private val adShowing: MutableState<Boolean>,
    private val adShowNotice: MutableState<Boolean>,
    private val activity: Activity,
    private val controller: CompositePlacementWorker
) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        controller.show(
            activity,
            AdStatusCallback(onDismissed, progressBar, adShowing, adShowNotice, activity, controller)
        )
    }
}
