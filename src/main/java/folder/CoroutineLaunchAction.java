/*
 * Starts a folder-loading coroutine for the captured mode and flags on the view model's own
 * coroutine scope, and returns at once without waiting for it.
 */
package folder;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.folder.viewmodel.AddToFolderViewModel;
import app.folder.viewmodel.LoadFoldersCoroutineKt;

public final class CoroutineLaunchAction implements Function0 {
    public final AddToFolderViewModel job;
    public final int mode;
    public final int flags;

    public CoroutineLaunchAction(AddToFolderViewModel job, int mode, int flags) {
        this.job = job;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        // viewModelScope is tied to the view model, so the launched work is cancelled when that
        // view model is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this.job);
        // The lambda ignores the launched scope and just forwards the continuation; each
        // invocation launches a separate coroutine.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> LoadFoldersCoroutineKt.LoadFoldersCoroutine(this.job, this.mode, this.flags, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
