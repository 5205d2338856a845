/*
 * Clears the loading flag and sets the selection state to true through
 * FolderDetailScreenKt.setBooleanState. It then calls launchFolderAction with no callback, the
 * dialog, error, pending and extra states, the activity and the lifecycle.
 */
package folder;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ScreenResetAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState extraState;
    public final MutableState isLoading;
    public final androidx.lifecycle.Lifecycle lifecycleOwner;
    public final MutableState pendingState;
    public final MutableState selectionState;

    public ScreenResetAction(MutableState isLoading, MutableState selectionState, MutableState dialogState, MutableState errorState, MutableState pendingState, MutableState extraState, Activity activity, androidx.lifecycle.Lifecycle lifecycleOwner) {
        this.isLoading = isLoading;
        this.selectionState = selectionState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.dialogState = dialogState;
        this.errorState = errorState;
        this.pendingState = pendingState;
        this.extraState = extraState;
    }

    @Override
    public final Object invoke() {
        this.isLoading.setValue(Boolean.FALSE);
        // Selection is set before the launch, so launchFolderAction runs with it already true.
        FolderDetailScreenKt.setBooleanState(this.selectionState, true);
        // selectionState is not among the states passed here. The state order is dialog, error,
        // pending, extra, whereas ScreenLaunchAction passes selection first.
        FolderDetailScreenKt.launchFolderAction(null, this.dialogState, this.errorState, this.pendingState, this.extraState, this.activity, this.lifecycleOwner);
        return Unit.INSTANCE;
    }
}
