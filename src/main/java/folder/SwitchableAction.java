/*
 * One class holds two different actions, chosen by the constructor used. The Function0 constructor
 * sets mode 1, which forwards the stored action, the states, the activity, the lifecycle and the
 * placement worker to HomeScreen.runAction. The eight-state constructor sets mode 0, which clears
 * the error state, raises the dialog state and calls launchFolderAction with no callback. The
 * untyped target and extra fields are cast back according to the mode, so they must match the
 * constructor that set it.
 */
package folder;

import android.app.Activity;
import app.ads.lifecycle.CompositePlacementWorker;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SwitchableAction implements Function0 {
    public final int mode;
    // Mode 0: both hold states; mode 1: target is the action and extra the y6.e_2 value.
    public final Object target;
    public final Activity activity;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState selectionState;
    public final MutableState pendingState;
    public final Object extra;

    public SwitchableAction(Function0 action, MutableState dialogState, MutableState errorState, MutableState selectionState, MutableState pendingState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner, CompositePlacementWorker extra) {
        // Mode 1 stores a Function0 in target and a CompositePlacementWorker in extra, matching
        // the casts in the default branch.
        this.mode = 1;
        this.target = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.dialogState = dialogState;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // Any mode other than 0 falls to the default branch; only the two constructors set mode,
        // to 0 or 1.
        switch (this.mode) {
            case 0:
                Object obj = this.extra;
                this.errorState.setValue(Boolean.FALSE);
                this.dialogState.setValue(Boolean.TRUE);
                // In mode 0 the states passed are selection, pending, target and extra, in that
                // order; dialog and error are set just above instead of being passed.
                FolderDetailScreenKt.launchFolderAction(null, this.selectionState, this.pendingState, (MutableState) this.target, (MutableState) obj, this.activity, this.lifecycleOwner);
                return Unit.INSTANCE;
            default:
                HomeScreen.runAction((Function0) this.target, this.dialogState, this.errorState, this.selectionState, this.pendingState, this.activity, this.lifecycleOwner, (CompositePlacementWorker) this.extra);
                return Unit.INSTANCE;
        }
    }

    public SwitchableAction(MutableState dialogState, MutableState errorState, MutableState selectionState, MutableState pendingState, MutableState target, MutableState extra, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner) {
        // Mode 0 stores MutableState objects in target and extra, which the case 0 branch casts
        // back to MutableState.
        this.mode = 0;
        this.dialogState = dialogState;
        this.errorState = errorState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.target = target;
        this.extra = extra;
    }
}
