package app.navigation;

import T0.l0_2;
import android.app.Activity;
import app.callback.BatchScanResultScreenKt;

/**
 * Variant 0 starts the scanner from the home screen; any other variant runs the batch-result scan
 * action.
 */
public final class ScanStartAction implements Ca.a_2 {
    public final int variant;
    public final Ca.a_2 action;

    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycleOwner;

    public final l0_2 firstState;

    public final l0_2 secondState;

    public final l0_2 thirdState;

    public final l0_2 fourthState;

    /**
     * The constructor argument order differs from the order of the field declarations, and the
     * states come before the activity.
     */
    public ScanStartAction(int variant, Ca.a_2 action, l0_2 firstState, l0_2 secondState, l0_2 thirdState, l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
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
                // Wrapping the action in variant 0 means the scanner calls it through an
                // InvokeWrapperAction, so it is not run here directly.
                InvokeWrapperAction invokeWrapperAction = new InvokeWrapperAction(this.action, 0);
                Activity activity = this.activity;
                l0_2 secondState = this.secondState;
                l0_2 thirdState = this.thirdState;
                l0_2 fourthState = this.fourthState;
                androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
                HomeScreenKt.startScanner(invokeWrapperAction, this.firstState, secondState, thirdState, fourthState, activity, lifecycleOwner);
                return na.E_2.a;
            default:
                // The same captured action and states are passed unwrapped to the batch-result
                // helper.
                BatchScanResultScreenKt.runScanAction(this.action, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycleOwner);
                return na.E_2.a;
        }
    }
}
