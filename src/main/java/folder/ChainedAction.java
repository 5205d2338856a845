/*
 * Zero-argument action that first collapses an expanded state and then calls HomeScreen.runAction
 * with no action and the stored dialog, error, selection and pending states, the activity, the
 * lifecycle and the placement worker.
 */
package folder;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ChainedAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState expandedState;
    public final app.ads.lifecycle.CompositePlacementWorker extra;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState pendingState;
    public final MutableState selectionState;

    public ChainedAction(MutableState expandedState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner, MutableState dialogState, MutableState errorState, MutableState selectionState, MutableState pendingState, app.ads.lifecycle.CompositePlacementWorker extra) {
        this.expandedState = expandedState;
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
        // The expanded flag is set to false before runAction starts, so it is already collapsed
        // while runAction runs.
        HomeScreen.setExpanded(this.expandedState, false);
        // Null is passed as the action, where SwitchableAction in mode 1 passes its stored
        // Function0 to the same call.
        HomeScreen.runAction(null, this.dialogState, this.errorState, this.selectionState, this.pendingState, this.activity, this.lifecycleOwner, this.extra);
        return Unit.INSTANCE;
    }
}
