/*
 * Turns each ScreenAction it receives into a UrlOpenAction built with 0, the result callback and
 * that action. It then passes this to runWithActivity with the four flags, the activity and the
 * owner's lifecycle.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import action.ScreenAction

class SelectionResultHandler(
    private val onResult: (ScreenAction) -> Unit,
    private val adState: MutableState<Boolean>,
    private val bannerState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val dialogState: MutableState<Boolean>,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
) : (ScreenAction) -> Unit {
    override fun invoke(it: ScreenAction) {
        // A fresh UrlOpenAction is built per call, so no state carries over between actions.
        val urlOpenAction = UrlOpenAction(0, onResult, it)
        runWithActivity(urlOpenAction, adState, bannerState, loadingState, dialogState, activity, lifecycleOwner.lifecycle)
    }
}
