/*
 * Stores a Boolean result in a flag state and then starts launchSecureAction with the remaining
 * states, the activity and the lifecycle. Because the flag is set first, launchSecureAction runs
 * after the flag already holds the new value.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GalleryResultHandler implements Function1 {
    public final MutableState flagState;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public GalleryResultHandler(MutableState flagState,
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
        // A non-Boolean result fails this cast with ClassCastException. A null result fails on the
        // next line with NullPointerException, and in both cases no state has changed yet.
        Boolean granted = (Boolean) result;
        granted.booleanValue();
        // The boxed value is written as is; flagState must accept a Boolean.
        this.flagState.setValue(granted);
        Activity act = this.activity;
        MutableState pending = this.pendingState;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        Lifecycle owner = this.lifecycleOwner;
        // 192 and null are fixed arguments. resultState is passed directly from the field.
        CreateSecurityScreenKt.launchSecureAction(192, null, this.resultState, pending, loading, error, act, owner);
        return Unit.INSTANCE;
    }
}
