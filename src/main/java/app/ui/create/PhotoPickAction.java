/*
 * Runs one of two fixed paths, chosen by the index. For index 0 it writes 1 into a MutableIntState
 * and then calls invokeAction with 192 and null. For any other index it wraps the Function0
 * payload in a CallbackInvoker with selector 0 and passes it to runWithPermission. Both paths pass
 * the same states, activity and lifecycle, and the payload's type must match the index because it
 * is cast without a check.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoPickAction implements Function0<Unit> {
    /**
     * A MutableIntState for index 0 and a Function0 otherwise. A mismatch throws
     * ClassCastException when invoked.
     */
    public final Object payload;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final int index;

    public PhotoPickAction(Object payload,
                           Activity activity,
                           Lifecycle lifecycleOwner,
                           MutableState resultState,
                           MutableState pendingState,
                           MutableState loadingState,
                           MutableState errorState,
                           int index) {
        this.index = index;
        this.payload = payload;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        // The payload must be a MutableIntState for index 0 and a Function0 for any other index.
        Object payload = this.payload;
        int i = this.index;
        switch (i) {
            case 0:
                // Writes 1, where DocumentPickAction writes 2 through the same helper.
                CreateBeautifyScreenKt.setIntIfChanged(1, (MutableIntState) payload);
                Activity act = this.activity;
                MutableState pending = this.pendingState;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                Lifecycle owner = this.lifecycleOwner;
                CreateBeautifyScreenKt.invokeAction(mask192, null, this.resultState, pending, loading, error, act, owner);
                return Unit.INSTANCE;
            default:
                // Selector 0 here, while DocumentPickAction builds this wrapper with selector 1.
                CallbackInvoker callback = new CallbackInvoker((Function0) payload, 0);
                Activity act2 = this.activity;
                MutableState pending2 = this.pendingState;
                MutableState loading2 = this.loadingState;
                MutableState error2 = this.errorState;
                Lifecycle owner2 = this.lifecycleOwner;
                // Unlike ChooserLaunchAction, which passes null here, this call hands
                // runWithPermission a real callback wrapping the payload.
                CreateResultScreenKt.runWithPermission(callback, this.resultState, pending2, loading2, error2, act2, owner2);
                return Unit.INSTANCE;
        }
    }

    private static final int mask192 = 192;
}
