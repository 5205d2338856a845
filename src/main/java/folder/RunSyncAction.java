/*
 * Callback that forwards its action, four captured states, the activity, the lifecycle and a
 * CompositePlacementWorker to HomeScreen.runAction on each invocation.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.lifecycle.CompositePlacementWorker;

public final class RunSyncAction implements Function0 {
    public final Function0 action;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState loadingState;
    public final MutableState flagState;
    public final MutableState uriState;
    public final MutableState nameState;
    /**
     * Holds a CompositePlacementWorker, not a state; it becomes runAction's last argument.
     */
    public final CompositePlacementWorker syncState;

    public RunSyncAction(Function0 action, MutableState loadingState, MutableState flagState, MutableState uriState, MutableState nameState, Activity activity, Lifecycle lifecycleOwner, CompositePlacementWorker syncState) {
        this.action = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.loadingState = loadingState;
        this.flagState = flagState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.syncState = syncState;
    }

    @Override
    public final Object invoke() {
        // runAction receives loading, flag, uri and name in that order, the slots
        // ConditionalStateAction fills with its error, uri, name and sync states; unlike that
        // class, this one passes a non-null action.
        HomeScreen.runAction(this.action, this.loadingState, this.flagState, this.uriState, this.nameState, this.activity, this.lifecycleOwner, this.syncState);
        return Unit.INSTANCE;
    }
}
