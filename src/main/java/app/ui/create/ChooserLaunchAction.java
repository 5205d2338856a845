/*
 * No-argument callback that hands its captured activity, lifecycle and four states to
 * runWithPermission in one call and returns Unit. It keeps no state of its own beyond those
 * references.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooserLaunchAction implements Function0<Unit> {
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public ChooserLaunchAction(Activity activity,
                               Lifecycle lifecycleOwner,
                               MutableState resultState,
                               MutableState pendingState,
                               MutableState loadingState,
                               MutableState errorState) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        Activity act = this.activity;
        Lifecycle owner = this.lifecycleOwner;
        MutableState result = this.resultState;
        MutableState pending = this.pendingState;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        // The callback argument is null, so runWithPermission gets no follow-up action from this
        // class, whereas PhotoPickAction passes a CallbackInvoker there. The cast only selects the
        // parameter type for the null.
        CreateResultScreenKt.runWithPermission((Function0) null, result, pending, loading, error, act, owner);
        return Unit.INSTANCE;
    }
}
