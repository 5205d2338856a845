/*
 * Clears the loading flag and wraps the item-selected callback in an IndexedItemCallback built
 * from the stored index and the constant 1. It then passes that wrapper, four states, the activity
 * and the lifecycle to FolderDetailScreenKt.launchFolderAction.
 */
package folder;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import app.social.IndexedItemCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ScreenLaunchAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState isLoading;
    public final Lifecycle lifecycleOwner;
    public final Function1 onItemSelected;
    public final MutableState pendingState;
    public final MutableState selectionState;
    /**
     * Used only as the first argument to IndexedItemCallback.
     */
    public final int index;

    public ScreenLaunchAction(MutableState isLoading, Function1 onItemSelected, int index, Activity activity, Lifecycle lifecycleOwner, MutableState selectionState, MutableState dialogState, MutableState errorState, MutableState pendingState) {
        this.isLoading = isLoading;
        this.onItemSelected = onItemSelected;
        this.index = index;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.selectionState = selectionState;
        this.dialogState = dialogState;
        this.errorState = errorState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // Cleared before launching, so the loading state is false even if launchFolderAction
        // throws.
        this.isLoading.setValue(Boolean.FALSE);
        Function1 onItemSelected = this.onItemSelected;
        int i = this.index;
        // ScreenResetAction passes null here, while this call gives launchFolderAction a callback
        // built from the index and the constant 1.
        FolderDetailScreenKt.launchFolderAction(new IndexedItemCallback(i, 1, onItemSelected), this.selectionState, this.dialogState, this.errorState, this.pendingState, this.activity, this.lifecycleOwner);
        return Unit.INSTANCE;
    }
}
