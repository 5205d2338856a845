package app.navigation;

import T0.l0_2;
import android.app.Activity;
import app.callback.ScanResultScreenKt;

/**
 * Variant 0 runs the action and then starts the scanner; any other variant passes everything to
 * the scan-result back handler.
 */
public final class ScanFlowTwoStarter implements Ca.a_2 {
    public final int variant;
    public final Ca.a_2 action;

    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycleOwner;

    public final l0_2 firstState;

    public final l0_2 secondState;

    public final l0_2 thirdState;

    public final l0_2 fourthState;

    public ScanFlowTwoStarter(int variant, Ca.a_2 action, l0_2 firstState, l0_2 secondState, l0_2 thirdState, l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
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
                // The action runs synchronously before the scanner starts, so its effects come
                // first.
                this.action.invoke();
                Activity activity = this.activity;
                androidx.lifecycle.k_2 lifecycleOwner = this.lifecycleOwner;
                // Passes null as the scanner callback, so no action is wrapped here, unlike in
                // ScanStartAction.
                InvokeWrapperAction invokeWrapperAction = null;
                l0_2 state = this.firstState;
                l0_2 state2 = this.secondState;
                l0_2 state3 = this.thirdState;
                l0_2 state4 = this.fourthState;
                HomeScreenKt.startScanner(invokeWrapperAction, state, state2, state3, state4, activity, lifecycleOwner);
                return na.E_2.a;
            default:
                Ca.a_2 function0 = this.action;
                Activity activity2 = this.activity;
                androidx.lifecycle.k_2 lifecycleOwner2 = this.lifecycleOwner;
                l0_2 state5 = this.firstState;
                l0_2 state6 = this.secondState;
                l0_2 state7 = this.thirdState;
                l0_2 state8 = this.fourthState;
                // The action is handed over unwrapped, and handleBack decides when it is invoked.
                ScanResultScreenKt.handleBack(function0, state5, state6, state7, state8, activity2, lifecycleOwner2);
                return na.E_2.a;
        }
    }
}
