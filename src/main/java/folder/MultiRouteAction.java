/*
 * Callback that sends one captured action and the same screen states to one of three helpers
 * chosen by kind: the folder action launcher, the scan flow, or handleBack with the action
 * wrapped.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.ui.create.DualActionWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.callback.ScanHomeScreenKt;
import app.callback.ScanResultScreenKt;

public final class MultiRouteAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final Activity activity;
    /**
     * Passed through unchanged as the last argument on every route.
     */
    public final androidx.lifecycle.k_2 lifecycleOwner;
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableState errorState;

    public MultiRouteAction(int kind, Function0 action, MutableState loadingState, MutableState uriState, MutableState nameState, MutableState errorState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
        this.kind = kind;
        this.action = action;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 are explicit; any other value, not only 2, takes the default route.
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                androidx.lifecycle.k_2 lifecycle = this.lifecycleOwner;
                MutableState loading = this.loadingState;
                MutableState uri = this.uriState;
                MutableState name = this.nameState;
                MutableState error = this.errorState;
                // Helper argument order is action, loading, uri, name, error, activity, lifecycle;
                // the locals only reorder reads, not the call.
                AddToFolderScreenKt.launchFolderAction(this.action, loading, uri, name, error, activity, lifecycle);
                return Unit.INSTANCE;
            }
            case 1: {
                Activity activity = this.activity;
                MutableState uri = this.uriState;
                MutableState name = this.nameState;
                Function0 action = this.action;
                androidx.lifecycle.k_2 lifecycle = this.lifecycleOwner;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                // Same order as kind 0 but prefixed by the constant 128, which this class passes
                // without change.
                ScanHomeScreenKt.launchScanFlow(128, action, loading, uri, name, error, activity, lifecycle);
                return Unit.INSTANCE;
            }
            default: {
                // The action is not passed directly here but wrapped in a new DualActionWrapper
                // with argument 1 on every call.
                DualActionWrapper wrapper = new DualActionWrapper(this.action, 1);
                Activity activity = this.activity;
                MutableState uri = this.uriState;
                MutableState name = this.nameState;
                androidx.lifecycle.k_2 lifecycle = this.lifecycleOwner;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                // Same state and activity order as the other routes, with the wrapper in the
                // action slot.
                ScanResultScreenKt.handleBack(wrapper, loading, uri, name, error, activity, lifecycle);
                return Unit.INSTANCE;
            }
        }
    }
}
