package folder;

import android.app.Activity;

import Ca.Function0;

import T0.MutableState;

import na.Unit;

public final class ScreenResetAction implements Function0 {
    public final Activity activity;
    public final MutableState dialogState;
    public final MutableState errorState;
    public final MutableState extraState;
    public final MutableState isLoading;
    public final androidx.lifecycle.k_2 lifecycleOwner;
    public final MutableState pendingState;
    public final MutableState selectionState;

    public ScreenResetAction(MutableState isLoading, MutableState selectionState, MutableState dialogState, MutableState errorState, MutableState pendingState, MutableState extraState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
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
        // Loading is cleared and the selection flag is set before launching with no callback.
        this.isLoading.setValue(Boolean.FALSE);
        FolderDetailScreenKt.updateBooleanState(this.selectionState, true);
        // The state arguments are shifted by one position compared with ScreenLaunchAction,
        // because dialogState is passed first here.
        FolderDetailScreenKt.launchFolderAction(null, this.dialogState, this.errorState, this.pendingState, this.extraState, this.activity, this.lifecycleOwner);
        return Unit.INSTANCE;
    }
}
