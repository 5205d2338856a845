/*
 * Variant 0 wraps the captured action in a variant-0 InvokeWrapperAction and starts the scanner
 * with it, the four states, the activity and the lifecycle. Any other variant passes the raw
 * action and the same context to BatchScanResultScreenKt.runScanAction.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import app.callback.BatchScanResultScreenKt;

public final class ScanStartAction implements Function0 {
    public final int variant;
    public final Function0 action;

    public final Activity activity;
    public final Lifecycle lifecycleOwner;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    /**
     * The fields are only stored; the variant set here decides which flow invoke takes on every
     * call.
     */
    public ScanStartAction(int variant, Function0 action, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, Activity activity, Lifecycle lifecycleOwner) {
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
                // Wrapping with variant 0 makes the callback just forward to action, so the action
                // does not run here and runs only when startScanner invokes the wrapper.
                InvokeWrapperAction invokeWrapperAction = new InvokeWrapperAction(this.action, 0);
                Activity activity = this.activity;
                MutableState secondState = this.secondState;
                MutableState thirdState = this.thirdState;
                MutableState fourthState = this.fourthState;
                Lifecycle lifecycleOwner = this.lifecycleOwner;
                HomeScreenKt.startScanner(invokeWrapperAction, this.firstState, secondState, thirdState, fourthState, activity, lifecycleOwner);
                return Unit.INSTANCE;
            default:
                BatchScanResultScreenKt.runScanAction(this.action, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycleOwner);
                return Unit.INSTANCE;
        }
    }
}
