/*
 * Callback that flips one of two boolean states, then hands the captured screen states, activity,
 * lifecycle and worker to HomeScreen.runAction with no action of its own.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.lifecycle.CompositePlacementWorker;

public final class ConditionalStateAction implements Function0 {
    public final MutableState trueState;
    public final MutableState checkState;
    public final Activity activity;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState errorState;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState syncState;
    public final CompositePlacementWorker action;

    public ConditionalStateAction(MutableState trueState, MutableState checkState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner, MutableState errorState, MutableState uriState, MutableState nameState, MutableState syncState, CompositePlacementWorker action) {
        this.trueState = trueState;
        this.checkState = checkState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.errorState = errorState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.syncState = syncState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // While checkState is unset, a call only marks it checked; once it reads true, later calls
        // set trueState instead, so this class writes trueState only after checkState is true.
        if (!HomeScreen.isChecked(this.checkState)) {
            this.checkState.setValue(Boolean.TRUE);
        } else {
            this.trueState.setValue(true);
        }
        // Runs on both branches, after the state write; the null first argument sits where
        // RunSyncAction passes its own action.
        HomeScreen.runAction(null, this.errorState, this.uriState, this.nameState, this.syncState, this.activity, this.lifecycleOwner, this.action);
        return Unit.INSTANCE;
    }
}
