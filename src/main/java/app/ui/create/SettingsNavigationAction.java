/*
 * Runs one of two fixed paths, chosen by the index. For index 0 it writes 2 into a MutableIntState
 * and then calls invokeAction with 192 and null. For any other index it passes the Function0
 * payload, together with the states, activity and lifecycle, to runScanAction. The payload is cast
 * without a check, so its type must match the index.
 */
package app.ui.create;

import androidx.lifecycle.Lifecycle;
import androidx.compose.runtime.MutableIntState;
import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.callback.BatchScanResultScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavigationAction implements Function0 {
    /**
     * A MutableIntState when the index is 0, and a Function0 for any other index.
     */
    public final Object payload;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final int index;

    public SettingsNavigationAction(Object payload,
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
    public final Object invoke() {
        Object payload = this.payload;
        int i = this.index;
        switch (i) {
            case 0:
                // Writes 2, the same value DocumentPickAction writes through this helper.
                CreateBeautifyScreenKt.setIntIfChanged(2, (MutableIntState) payload);
                Activity act = this.activity;
                MutableState pending = this.pendingState;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                Lifecycle owner = this.lifecycleOwner;
                CreateBeautifyScreenKt.invokeAction(mask192, null, this.resultState, pending, loading, error, act, owner);
                return Unit.INSTANCE;
            default:
                Activity act2 = this.activity;
                Lifecycle owner2 = this.lifecycleOwner;
                MutableState res2 = this.resultState;
                MutableState pending2 = this.pendingState;
                MutableState loading2 = this.loadingState;
                MutableState error2 = this.errorState;
                // The payload is handed to runScanAction as is, not wrapped in a CallbackInvoker.
                BatchScanResultScreenKt.runScanAction((Function0) payload, res2, pending2, loading2, error2, act2, owner2);
                return Unit.INSTANCE;
        }
    }

    private static final int mask192 = 192;
}
