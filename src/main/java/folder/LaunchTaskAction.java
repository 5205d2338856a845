/*
 * Callback that clears loading, raises the flag state and then hands a new FolderDetailSyncTask,
 * built from the captured request and screen states, to Na.f_2.c together with the captured
 * coroutine scope.
 */
package folder;

import android.app.Activity;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.folder.viewmodel.FolderDetailViewModel;

public final class LaunchTaskAction implements Function0 {
    /**
     * Scope given to Na.f_2.c with each task; not read anywhere else here.
     */
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState flagState;
    /**
     * Identifier passed into each new task alongside request.
     */
    public final int requestId;
    public final FolderDetailViewModel request;
    public final Activity activity;
    public final MutableState uriState;
    public final MutableState nameState;
    public final MutableIntState tabState;
    public final MutableState errorState;
    public final MutableState progressState;
    public final MutableState resultState;
    public final MutableState dismissState;

    public LaunchTaskAction(int requestId, FolderDetailViewModel request, CoroutineScope scope, MutableIntState tabState, MutableState loadingState, MutableState flagState, MutableState uriState, MutableState nameState, MutableState errorState, MutableState progressState, MutableState resultState, MutableState dismissState, Activity activity) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.flagState = flagState;
        this.requestId = requestId;
        this.request = request;
        this.activity = activity;
        this.uriState = uriState;
        this.nameState = nameState;
        this.tabState = tabState;
        this.errorState = errorState;
        this.progressState = progressState;
        this.resultState = resultState;
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        // Both state writes happen synchronously, before any task object is built.
        this.loadingState.setValue(Boolean.FALSE);
        // Uses assignBooleanState, not the setBooleanState helper the error and result callbacks
        // use; each call then builds a new task sharing the same state holders, so every task made
        // by one instance writes to the same states.
        FolderDetailScreenKt.assignBooleanState(this.flagState, true);
        // Starts the sync task in the given scope
        Na.f_2.c(
            this.scope,
            null,
            new FolderDetailSyncTask(
                this.requestId, this.request,
                this.activity, this.uriState, this.nameState,
                this.tabState, this.flagState, this.errorState,
                this.progressState, this.resultState,
                this.dismissState, null
            ),
            3
        );
        return Unit.INSTANCE;
    }
}
