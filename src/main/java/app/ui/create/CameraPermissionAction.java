/*
 * Runs one of two fixed paths, chosen by the index given at construction. For index 0 it writes 0
 * into a MutableIntState and then calls invokeAction. For any other index it sends ToggleBatchMode
 * to a ScanHomeViewModel and then calls launchScanFlow. Both paths pass the same four states, the
 * activity and the lifecycle, along with the constant 192 and a null second argument, so a single
 * instance always takes the same path.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.callback.ScanHomeScreenKt;
import app.callback.ScanIntent;
import app.scan.viewmodels.ScanHomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraPermissionAction implements Function0<Unit> {
    /**
     * Holder whose runtime type must match the index, since invoke casts it without checking.
     */
    public final Object payload;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * Branch selector: only 0 takes the int-state path, and every other value, negative ones
     * included, takes the view-model path.
     */
    public final int index;

    public CameraPermissionAction(Object payload,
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
        // The payload's type depends on the index: a MutableIntState holder for index 0, otherwise a
        // ScanHomeViewModel. A mismatch throws ClassCastException.
        Object payload = this.payload;
        int i = this.index;
        switch (i) {
            case 0:
                // The int state is written before invokeAction runs, so its new value is already
                // set when that call starts.
                CreateBeautifyScreenKt.setIntIfChanged(0, (MutableIntState) payload);
                Activity act = this.activity;
                MutableState res = this.resultState;
                MutableState pending = this.pendingState;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                Lifecycle owner = this.lifecycleOwner;
                CreateBeautifyScreenKt.invokeAction(mask192, null, res, pending, loading, error, act, owner);
                return Unit.INSTANCE;
            default:
                // The batch toggle event goes to the view model before launchScanFlow is called.
                ScanIntent.ToggleBatchMode toggle = ScanIntent.ToggleBatchMode.INSTANCE;
                ((ScanHomeViewModel) payload).onEvent(toggle);
                Activity act3 = this.activity;
                MutableState res3 = this.resultState;
                MutableState pending3 = this.pendingState;
                MutableState loading3 = this.loadingState;
                MutableState error3 = this.errorState;
                Lifecycle owner3 = this.lifecycleOwner;
                // The arguments are the same as in the index-0 branch; only the target helper
                // differs.
                ScanHomeScreenKt.launchScanFlow(mask192, null, res3, pending3, loading3, error3, act3, owner3);
                return Unit.INSTANCE;
        }
    }

    /**
     * First argument shared by both helper calls in invoke.
     */
    private static final int mask192 = 192;
}
