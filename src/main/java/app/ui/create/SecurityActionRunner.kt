/*
 * Dispatches one screen action as a no-argument function. invoke branches on the fixed actionKind
 * and passes target, the four shared Boolean states, the activity and the lifecycle owner to the
 * matching routine. Callers choose the branch at construction, as SecurityDialogEffect does with
 * kind 1, and one instance can serve as a click handler.
 */
package app.ui.create

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.callback.handleBack
import app.drawing.AppHolder
import app.events.EventAdKeys
import app.events.EventNames
import app.preferences.FolderActionLauncher
import app.scanner.AdEventKeys

// Runs one of several screen actions, chosen by actionKind; target is the callback or state that action needs.
internal class SecurityActionRunner(
    private val target: Any,
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val passwordSet: MutableState<Boolean>,
    private val biometricEnabled: MutableState<Boolean>,
    private val autoLockEnabled: MutableState<Boolean>,
    private val warningShown: MutableState<Boolean>,
    private val actionKind: Int
) : Function0<Unit> {
    /**
     * target is cast only when invoke runs. A kind 0 to 4 runner built with anything but a
     * Function0<Unit> fails here with ClassCastException, and so does a runner of any other kind
     * built without a MutableIntState.
     */
    override fun invoke() {
        when (actionKind) {
            0 -> runWithActivity(
                target as Function0<Unit>,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner
            )
            // Kinds 1 and 4 differ in their event key and trailing flag. Kind 1 passes
            // AdEventKeys.createProcessAd with false, and kind 4 passes EventAdKeys.actionAd with
            // true.
            1 -> FolderActionLauncher.createInterstitialAction(
                target as Function0<Unit>,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner,
                AdEventKeys.createProcessAd,
                false
            ).invoke()
            // target is wrapped in FlagOrInvokeAction with mode 1 before it is handed on, instead
            // of being passed directly as in kinds 0 and 3.
            2 -> runWithPermission(
                FlagOrInvokeAction(
                    target as Function0<Unit>,
                    1
                ),
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner
            )
            3 -> handleBack(
                target as Function0<Unit>,
                passwordSet,
                biometricEnabled,
                autoLockEnabled,
                warningShown,
                activity,
                lifecycleOwner
            )
            4 -> {
                // Only kind 4 makes this AppHolder.firebaseAnalytics call, and it runs before the
                // action is built.
                AppHolder.firebaseAnalytics.a(null, EventNames.actionEvent)
                FolderActionLauncher.createInterstitialAction(
                    target as Function0<Unit>,
                    passwordSet,
                    biometricEnabled,
                    autoLockEnabled,
                    warningShown,
                    activity,
                    lifecycleOwner,
                    EventAdKeys.actionAd,
                    true
                ).invoke()
            }
            else -> {
                // Any kind outside 0 to 4, such as 5 or -1, lands here. The int state is passed
                // with 0 first, then invokeAction runs with null where the other branches pass
                // target.
                setIntIfChanged(0, target as MutableIntState)
                invokeAction(
                    192,
                    null,
                    passwordSet,
                    biometricEnabled,
                    autoLockEnabled,
                    warningShown,
                    activity,
                    lifecycleOwner
                )
            }
        }
    }
}
