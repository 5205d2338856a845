/*
 * Callback that passes its action, flag, loading, uri and name states, activity and lifecycle
 * handle to PickerScreenKt.ShowSelectionSheet, prefixed by the constant 128.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedLaunchAction implements Function0 {
    public final Function0 action;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycleOwner;
    public final MutableState flagState;
    public final MutableState loadingState;
    public final MutableState uriState;
    public final MutableState nameState;

    public SharedLaunchAction(Function0 action, MutableState flagState, MutableState loadingState, MutableState uriState, MutableState nameState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
        this.action = action;
        this.flagState = flagState;
        this.loadingState = loadingState;
        this.uriState = uriState;
        this.nameState = nameState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        MutableState loading = this.loadingState;
        MutableState uri = this.uriState;
        MutableState name = this.nameState;
        Function0 action = this.action;
        androidx.lifecycle.k_2 lifecycle = this.lifecycleOwner;
        MutableState flag = this.flagState;
        // Arguments go in constructor order (action, flag, loading, uri, name), then activity and
        // lifecycle; the locals only copy fields. The 128 matches the value MultiRouteAction
        // passes to launchScanFlow.
        PickerScreenKt.ShowSelectionSheet(128, action, flag, loading, uri, name, activity, lifecycle);
        return Unit.INSTANCE;
    }
}
