package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;
import app.ads.lifecycle.CompositePlacementWorker;
import app.callback.ScanHomeScreenKt;
import app.preferences.FolderActionLauncher;
import app.scanner.AdEventKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GalleryPickAction implements Function0<Unit> {
    /**
     * Its runtime type must match the index. invoke casts it with no check, so a mismatch throws
     * ClassCastException.
     */
    public final Object payload;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    /**
     * Passed in the argument position where the other actions pass their loading state.
     */
    public final MutableState secondaryState;
    public final MutableState errorState;
    public final int index;

    public GalleryPickAction(Object payload,
                             Activity activity,
                             Lifecycle lifecycleOwner,
                             MutableState resultState,
                             MutableState pendingState,
                             MutableState secondaryState,
                             MutableState errorState,
                             int index) {
        this.index = index;
        this.payload = payload;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.secondaryState = secondaryState;
        this.errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        // The payload must match the index: MutableIntState for 0, Function0 for 1, and ActivityResultLauncher for any
        // other value.
        Object payload = this.payload;
        int i = this.index;
        switch (i) {
            case 0:
                // Writes 1, the same value PhotoPickAction writes through this helper.
                CreateBeautifyScreenKt.setIntIfChanged(1, (MutableIntState) payload);
                Activity act = this.activity;
                MutableState res = this.resultState;
                MutableState pending = this.pendingState;
                MutableState secondary = this.secondaryState;
                MutableState error = this.errorState;
                Lifecycle owner = this.lifecycleOwner;
                CreateBeautifyScreenKt.invokeAction(mask192, null, res, pending, secondary, error, act, owner);
                return Unit.INSTANCE;
            case 1:
                Activity act2 = this.activity;
                MutableState res2 = this.resultState;
                MutableState pending2 = this.pendingState;
                MutableState secondary2 = this.secondaryState;
                MutableState error2 = this.errorState;
                // The ad key is fetched from AdEventKeys on every invoke, not captured at
                // construction.
                CompositePlacementWorker key = AdEventKeys.INSTANCE.getCreateProcessAd();
                Lifecycle owner2 = this.lifecycleOwner;
                // createInterstitialAction returns a Function0 that is invoked right away, so it
                // is built and run in a single call. The trailing false is passed on unchanged.
                FolderActionLauncher.createInterstitialAction((Function0) payload, res2, pending2, secondary2, error2, act2, owner2, key, false).invoke();
                return Unit.INSTANCE;
            default:
                ((ActivityResultLauncher) payload).launch("image/*");
                // ActivityResultLauncher.launch only starts the picker and returns, so
                // launchScanFlow runs before any picked image is delivered. That result goes to
                // the launcher's registered callback, not to this class.
                Activity act3 = this.activity;
                MutableState res3 = this.resultState;
                MutableState pending3 = this.pendingState;
                MutableState secondary3 = this.secondaryState;
                MutableState error3 = this.errorState;
                Lifecycle owner3 = this.lifecycleOwner;
                ScanHomeScreenKt.launchScanFlow(mask192, null, res3, pending3, secondary3, error3, act3, owner3);
                return Unit.INSTANCE;
        }
    }

    private static final int mask192 = 192;
}
