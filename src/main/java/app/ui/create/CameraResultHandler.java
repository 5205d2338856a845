/*
 * Takes a Boolean result, stores it in a flag state, then calls launchSecureAction with the
 * result, pending, loading and error states, the activity and the lifecycle. The flag is written
 * first, so it already holds the new value when launchSecureAction begins.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CameraResultHandler implements Function1 {
    public final MutableState flagState;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public CameraResultHandler(MutableState flagState,
                               Activity activity,
                               Lifecycle lifecycleOwner,
                               MutableState resultState,
                               MutableState pendingState,
                               MutableState loadingState,
                               MutableState errorState) {
        this.flagState = flagState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object result) {
        // A non-Boolean argument throws ClassCastException here. A null one throws
        // NullPointerException on the next line, before any state is touched.
        Boolean granted = (Boolean) result;
        granted.booleanValue();
        // The boxed Boolean is stored unchanged, so flagState must accept a Boolean value.
        this.flagState.setValue(granted);
        Activity act = this.activity;
        MutableState pending = this.pendingState;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        Lifecycle owner = this.lifecycleOwner;
        // The 192 and null arguments are fixed. Only the captured states, activity and lifecycle
        // vary between instances.
        CreateSecurityScreenKt.launchSecureAction(192, null, this.resultState, pending, loading, error, act, owner);
        return Unit.INSTANCE;
    }
}
