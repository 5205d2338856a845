/*
 * Stores a Boolean result in a flag state, then calls launchSecureAction with the result, pending,
 * loading and error states, the activity and the lifecycle. The flag write comes first, so the new
 * value is visible by the time launchSecureAction starts.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final MutableState flagState;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public PermissionResultHandler(MutableState flagState,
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
        // The cast fails with ClassCastException for a non-Boolean argument. The unboxing on the
        // next line throws NullPointerException for null, before flagState is written.
        Boolean granted = (Boolean) result;
        granted.booleanValue();
        // Stores the boxed Boolean unchanged, so flagState must accept that type.
        this.flagState.setValue(granted);
        Activity act = this.activity;
        MutableState pending = this.pendingState;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        Lifecycle owner = this.lifecycleOwner;
        // The arguments 192 and null are constants; the rest come from the fields set at
        // construction.
        CreateSecurityScreenKt.launchSecureAction(192, null, this.resultState, pending, loading, error, act, owner);
        return Unit.INSTANCE;
    }
}
