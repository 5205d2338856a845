/*
 * Callback that runs one of five screen actions, each given four captured states, the activity and
 * the lifecycle. The first constructor takes any id and stores a Ca.a_2 callback as payload, while
 * the second always sets id 4 and stores an extra state as payload. Ids 0 to 3 cast payload to
 * Ca.a_2 and pass it to a batch, folder or scan-result helper.
 */
package app.ui.create;

import android.app.Activity;
import folder.AddToFolderScreenKt;
import folder.FolderDetailScreenKt;
import app.imageload.ScanHistoryAction;
import app.callback.ScanResultScreenKt;

public final class NavigationAction implements Ca.a_2 {

    public final int id;

    public final T0.l0_2 firstState;

    public final Activity activity;

    public final androidx.lifecycle.k_2 lifecycle;

    public final T0.l0_2 secondState;

    public final T0.l0_2 thirdState;

    public final T0.l0_2 fourthState;

    /**
     * Holds either a Ca.a_2 or a T0.l0_2, depending on which constructor ran, so the cast in
     * invoke must match the id.
     */
    public final Object payload;

    public NavigationAction(int id, Ca.a_2 callback, T0.l0_2 firstState, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState, Activity activity, androidx.lifecycle.k_2 lifecycle) {
        this.id = id;
        this.payload = callback;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    public NavigationAction(T0.l0_2 firstState, Activity activity, androidx.lifecycle.k_2 lifecycle, T0.l0_2 secondState, T0.l0_2 thirdState, T0.l0_2 fourthState, T0.l0_2 extraState) {
        this.id = 4;
        this.firstState = firstState;
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.payload = extraState;
    }

    @Override
    public final Object invoke() {
        // With the first constructor, ids 0 to 3 are the ones whose casts match the stored
        // callback.
        switch (this.id) {
            case 0:
                Ca.a_2 function0 = (Ca.a_2) this.payload;
                BatchGenerateResultScreenKt.runWithActivity(function0, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            case 1:
                BatchResultScreens.launchBatchAction((Ca.a_2) this.payload, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            case 2:
                AddToFolderScreenKt.launchFolderAction((Ca.a_2) this.payload, this.firstState, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            case 3:
                // Case 3 wraps the callback in a ScanHistoryAction with id 2 before passing it to
                // handleBack.
                ScanHistoryAction scanHistoryAction = new ScanHistoryAction((Ca.a_2) this.payload, 2);
                T0.l0_2 field = this.firstState;
                ScanResultScreenKt.handleBack(scanHistoryAction, field, this.secondState, this.thirdState, this.fourthState, this.activity, this.lifecycle);
                return na.E_2.a;
            // Reached by id 4 from the second constructor. firstState is set to true here and is
            // not passed on, the remaining states move up one place, and payload is passed as the
            // fourth state, after a null first argument.
            default:
                this.firstState.setValue(true);
                FolderDetailScreenKt.launchFolderAction(null, this.secondState, this.thirdState, this.fourthState, (T0.l0_2) this.payload, this.activity, this.lifecycle);
                return na.E_2.a;
        }
    }
}
