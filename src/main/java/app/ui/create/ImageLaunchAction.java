package app.ui.create;

import android.app.Activity;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageLaunchAction implements Function0<Unit> {
    public final ManagedActivityResultLauncher launcher;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;

    /**
     * Parameters arrive in a different order from the fields: the states first, then the activity,
     * the lifecycle and the launcher.
     */
    public ImageLaunchAction(MutableState resultState,
                             MutableState pendingState,
                             MutableState loadingState,
                             MutableState errorState,
                             Activity activity,
                             Lifecycle lifecycleOwner,
                             ManagedActivityResultLauncher launcher) {
        this.launcher = launcher;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        // launch returns at once, and the chosen image is delivered to the launcher's registered
        // callback. invokeAction therefore runs before any pick result exists.
        this.launcher.launch("image/*");
        Activity act = this.activity;
        MutableState res = this.resultState;
        MutableState pending = this.pendingState;
        MutableState loading = this.loadingState;
        MutableState error = this.errorState;
        Lifecycle owner = this.lifecycleOwner;
        // Same arguments and helper as the index-0 branch of the picker actions, but with no
        // int-state write before it.
        CreateBeautifyScreenKt.invokeAction(mask192, null, res, pending, loading, error, act, owner);
        return Unit.INSTANCE;
    }

    private static final int mask192 = 192;
}
