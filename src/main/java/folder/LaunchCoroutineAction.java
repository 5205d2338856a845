package folder;

import android.app.Activity;

import app.folder.viewmodel.FolderEditViewModel;

import Ca.Function0;

import T0.MutableState;

import na.Unit;

public final class LaunchCoroutineAction implements Function0 {
    public final Function0 action;
    public final Sa.c_2 scope;
    public final FolderEditViewModel viewModel;
    public final MutableState isLoading;
    public final MutableState isSelecting;
    public final MutableState loadingState;
    public final MutableState showDialog;
    public final MutableState pendingState;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycleOwner;

    public LaunchCoroutineAction(Function0 action, FolderEditViewModel viewModel, Sa.c_2 scope, MutableState isLoading, MutableState isSelecting, MutableState loadingState, MutableState showDialog, MutableState pendingState, Activity activity, androidx.lifecycle.k_2 lifecycleOwner) {
        this.action = action;
        this.viewModel = viewModel;
        this.scope = scope;
        this.isLoading = isLoading;
        this.isSelecting = isSelecting;
        this.loadingState = loadingState;
        this.showDialog = showDialog;
        this.pendingState = pendingState;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared before the effect is launched, and the effect receives null as its
        // last argument.
        this.isLoading.setValue(Boolean.FALSE);
        // The trailing 3 is passed unchanged to Na.f_2.c, as in LaunchJobAction.
        Na.f_2.c(this.scope, null, new FolderEditLaunchedEffect(this.viewModel, this.action, this.activity, this.lifecycleOwner, this.isSelecting, this.loadingState, this.showDialog, this.pendingState, null), 3);
        return Unit.INSTANCE;
    }
}
