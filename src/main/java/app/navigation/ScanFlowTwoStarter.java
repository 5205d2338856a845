/*
 * Variant 0 runs the captured action, then starts the scanner with no completion callback, passing
 * the four states, the activity and the lifecycle. Any other variant passes the action and the
 * same context to ScanResultScreenKt.handleBack instead of running it here.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import app.callback.ScanResultScreenKt;

public final class ScanFlowTwoStarter implements Function0 {
    public final int variant;
    public final Function0 action;

    public final Activity activity;
    public final Lifecycle lifecycleOwner;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    /**
     * All eight values are only stored. The variant picks which of the two flows invoke runs, so
     * one class can back both callbacks.
     */
    public ScanFlowTwoStarter(int variant, Function0 action, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle lifecycleOwner) {
        this.variant = variant;
        this.action = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The action completes before startScanner is called, so anything it changes is
                // visible to that call.
                this.action.invoke();
                Activity activity = this.activity;
                Lifecycle lifecycleOwner = this.lifecycleOwner;
                // startScanner gets null for its callback parameter here, while the gallery and
                // wrapper paths pass a live callback.
                InvokeWrapperAction invokeWrapperAction = null;
                MutableState state = this.firstState;
                MutableState state2 = this.secondState;
                MutableState state3 = this.thirdState;
                MutableState state4 = this.fourthState;
                HomeScreenKt.startScanner(invokeWrapperAction, state, state2, state3, state4, activity, lifecycleOwner);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.action;
                Activity activity2 = this.activity;
                Lifecycle lifecycleOwner2 = this.lifecycleOwner;
                MutableState state5 = this.firstState;
                MutableState state6 = this.secondState;
                MutableState state7 = this.thirdState;
                MutableState state8 = this.fourthState;
                // In this branch the action is not invoked directly; whether and when it runs is
                // up to handleBack.
                ScanResultScreenKt.handleBack(function0, state5, state6, state7, state8, activity2, lifecycleOwner2);
                return Unit.INSTANCE;
        }
    }
}
