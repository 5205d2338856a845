package app.ui.create;

import android.app.Activity;

/**
 * Same steps as id 0 of FlagSettingAction without the id switch: set the flag to true, then run
 * the beautify flow with 192.
 */
public final class FlagEnableAction implements Ca.a_2 {

    public final Activity activity;

    public final T0.l0_2 firstState;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public final androidx.lifecycle.k_2 lifecycle;

    public final T0.l0_2 flagState;

    public FlagEnableAction(T0.l0_2 flagState, Activity activity, androidx.lifecycle.k_2 lifecycle, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState) {
        this.flagState = flagState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        // Set before the call so the flow starts with the flag already true.
        this.flagState.setValue(true);
        CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
        return na.E_2.a;
    }
}
