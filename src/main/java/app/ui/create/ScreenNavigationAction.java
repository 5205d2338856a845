/*
 * Callback that forwards one stored Ca.a_2, four states, the activity and the lifecycle to a
 * screen helper picked by id. Id 0 calls BatchResultScreens.launchBatchAction and any other id
 * calls CreateResultScreenKt.runWithPermission, and both return na.E_2.a. The arguments match
 * NavigationAction's first constructor, whose case 1 makes the same launchBatchAction call.
 */
package app.ui.create;

import android.app.Activity;

public final class ScreenNavigationAction implements Ca.a_2 {

    public final int id;

    public final Activity activity;

    public final T0.l0_2 firstState;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    public final androidx.lifecycle.k_2 lifecycle;

    public final Ca.a_2 callback;

    public ScreenNavigationAction(int id, Ca.a_2 callback, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycle) {
        this.id = id;
        this.callback = callback;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                BatchResultScreens.launchBatchAction(this.callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            // Any id other than 0, such as 1, runs this branch.
            default:
                CreateResultScreenKt.runWithPermission(this.callback, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
        }
    }
}
