/*
 * Clears a loading flag, then launches folderEditLaunchedEffect in the given scope with the view
 * model, the action, the activity, the lifecycle and four more states. The launch adds an empty
 * context, so the coroutine runs on the scope's own dispatcher, and it uses default start
 * scheduling. invoke returns as soon as the coroutine is scheduled, without waiting for it.
 */
package folder;

import android.app.Activity;

import app.folder.viewmodel.FolderEditViewModel;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction implements Function0 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final FolderEditViewModel viewModel;
    /**
     * Only cleared here; unlike the other states it is not passed to the effect.
     */
    public final MutableState isLoading;
    public final MutableState isSelecting;
    public final MutableState loadingState;
    public final MutableState showDialog;
    public final MutableState pendingState;
    public final Activity activity;
    public final Lifecycle lifecycleOwner;

    public LaunchCoroutineAction(Function0 action, FolderEditViewModel viewModel, CoroutineScope scope, MutableState isLoading, MutableState isSelecting, MutableState loadingState, MutableState showDialog, MutableState pendingState, Activity activity, Lifecycle lifecycleOwner) {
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
        // The flag is cleared synchronously before the launch, so it is already false even if the
        // coroutine is delayed or cancelled.
        this.isLoading.setValue(Boolean.FALSE);
        // The lambda's scope argument is ignored, and only the continuation is forwarded to the
        // effect.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> FolderEditLaunchedEffectKt.folderEditLaunchedEffect(this.viewModel, this.action, this.activity, this.lifecycleOwner, this.isSelecting, this.loadingState, this.showDialog, this.pendingState, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
