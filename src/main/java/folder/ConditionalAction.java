/*
 * Chooses between two paths based on a checked flag read through HomeScreen.isChecked. When the
 * flag is set, the action clears it and runs HomeScreen.runAction with no action. Otherwise it
 * builds an interstitial action from FolderActionLauncher using the stored action and states, and
 * invokes it at once.
 */
package folder;

import android.app.Activity;

import app.preferences.FolderActionLauncher;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ConditionalAction implements Function0 {
    public final Activity activity;
    /**
     * Used only in the unchecked branch; the checked branch passes null to runAction instead.
     */
    public final Function0 action;
    public final MutableState checkedState;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final app.ads.lifecycle.CompositePlacementWorker extra;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState pendingState;
    public final MutableState selectionState;

    public ConditionalAction(Function0 action, MutableState checkedState, MutableState dialogState, MutableState errorState, MutableState selectionState, MutableState pendingState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner, app.ads.lifecycle.CompositePlacementWorker extra) {
        this.action = action;
        this.checkedState = checkedState;
        this.dialogState = dialogState;
        this.errorState = errorState;
        this.selectionState = selectionState;
        this.pendingState = pendingState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        if (HomeScreen.isChecked(this.checkedState)) {
            // The flag is cleared before runAction, so the next invocation takes the else path
            // unless something sets the flag again.
            this.checkedState.setValue(Boolean.FALSE);
            HomeScreen.runAction(null, this.dialogState, this.errorState, this.selectionState, this.pendingState, this.activity, this.lifecycleOwner, this.extra);
        } else {
            Function0 action = this.action;
            MutableState dialogState = this.dialogState;
            // The trailing false is passed as is to createInterstitialAction, and the returned
            // Function0 is invoked immediately rather than kept.
            FolderActionLauncher.createInterstitialAction(action, dialogState, this.errorState, this.selectionState, this.pendingState, this.activity, this.lifecycleOwner, this.extra, false).invoke();
        }
        return Unit.INSTANCE;
    }
}
