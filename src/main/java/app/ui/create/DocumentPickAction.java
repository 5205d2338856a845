/*
 * Runs one of two fixed paths, chosen by the index. For index 0 it writes 2 into a MutableIntState
 * and then calls invokeAction with the constant 192 and a null argument. For any other index it
 * wraps the Function0 payload in a CallbackInvoker with selector 1 and passes that to
 * launchDocumentFlow. Both paths share the result, pending, loading and error states, the activity
 * and the lifecycle.
 */
package app.ui.create;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.navigation.DocumentFlowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentPickAction implements Function0<Unit> {
    /**
     * Holds either a MutableIntState or a Function0, matching the index; invoke casts it without a
     * check.
     */
    public final Object payload;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState loadingState;
    public final MutableState errorState;
    /**
     * Only 0 selects the int-state path; every other value wraps the payload as a callback.
     */
    public final int index;

    public DocumentPickAction(Object payload,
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
                // This action writes 2. CameraPermissionAction writes 0 and PhotoPickAction writes
                // 1 through the same helper, so the int state ends with a value specific to the
                // action that ran.
                CreateBeautifyScreenKt.setIntIfChanged(2, (MutableIntState) payload);
                Activity act = this.activity;
                MutableState pending = this.pendingState;
                MutableState loading = this.loadingState;
                MutableState error = this.errorState;
                Lifecycle owner = this.lifecycleOwner;
                // resultState is read straight from the field; it is the same reference the other
                // branch passes.
                CreateBeautifyScreenKt.invokeAction(mask192, null, resultState, pending, loading, error, act, owner);
                return Unit.INSTANCE;
            default:
                // Selector 1 is used here, while PhotoPickAction builds the same wrapper class
                // with selector 0.
                CallbackInvoker callback = new CallbackInvoker((Function0) payload, 1);
                Activity act2 = this.activity;
                MutableState pending2 = this.pendingState;
                MutableState loading2 = this.loadingState;
                MutableState error2 = this.errorState;
                Lifecycle owner2 = this.lifecycleOwner;
                // This call takes no 192 and null pair, unlike the index-0 path. The wrapped
                // callback goes first.
                DocumentFlowKt.launchDocumentFlow(callback, resultState, pending2, loading2, error2, act2, owner2);
                return Unit.INSTANCE;
        }
    }

    private static final int mask192 = 192;
}
