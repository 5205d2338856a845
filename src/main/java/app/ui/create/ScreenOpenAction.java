package app.ui.create;

import android.app.Activity;

/**
 * Runs the permission flow with a null callback and the four states in constructor order.
 */
public final class ScreenOpenAction implements Ca.a_2 {

    public final T0.l0_2 firstState;

    public final Activity activity;

    public final androidx.lifecycle.k_2 lifecycle;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public ScreenOpenAction(Activity activity, androidx.lifecycle.k_2 lifecycle, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Passes no callback, so any follow-up action rests with the callee.
        CreateResultScreenKt.runWithPermission(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return na.E_2.a;
    }
}
