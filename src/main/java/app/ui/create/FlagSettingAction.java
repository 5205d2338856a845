package app.ui.create;

import android.app.Activity;
import folder.FolderDetailScreenKt;

/**
 * Runs one of two flows chosen by id; both first set flagState to true so the flag is already
 * raised when the flow starts.
 */
public final class FlagSettingAction implements Ca.a_2 {

    public final int id;

    public final Activity activity;

    public final T0.l0_2 firstState;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public final T0.l0_2 flagState;

    public final androidx.lifecycle.k_2 lifecycle;

    public FlagSettingAction(int i, T0.l0_2 flagState, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycle) {
        this.id = i;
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
        // Id 0 goes to the beautify flow with 192 as its first argument; every other id goes to
        // the folder flow.
        switch (this.id) {
            case 0:
                this.flagState.setValue(true);
                // The four states are passed in constructor order, so swapping them changes which
                // state the callee reads.
                CreateBeautifyScreenKt.invokeAction(192, null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            default:
                this.flagState.setValue(true);
                FolderDetailScreenKt.launchFolderAction(null, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
        }
    }
}
