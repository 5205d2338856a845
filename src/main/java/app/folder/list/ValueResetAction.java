/*
 * Runs a pending folder refresh when one is set. It reads the FolderEntity held in valueState and,
 * if there is one, launches FolderRefreshCoroutine in the given scope with the view model and key.
 * It then clears both states.
 */
package app.folder.list;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.entity.FolderEntity;
import app.folder.viewmodel.FolderListViewModel;
import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ValueResetAction implements Function0 {
    public final MutableState loadingState;
    public final int key;
    public final FolderListViewModel repository;
    public final CoroutineScope scope;
    public final MutableState valueState;

    public ValueResetAction(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, FolderListViewModel folderListViewModel, int i10) {
        this.valueState = mutableState;
        this.loadingState = mutableState2;
        this.scope = coroutineScope;
        this.repository = folderListViewModel;
        this.key = i10;
    }

    @Override
    public final Object invoke() {
        // The entity is read into a local first, so the launched coroutine keeps it even though
        // valueState is nulled a few lines later.
        FolderEntity folderEntity = (FolderEntity) this.valueState.getValue();
        if (folderEntity != null) {
            // launch returns without waiting, so the refresh may still be running when invoke
            // returns.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> FolderRefreshCoroutineKt.FolderRefreshCoroutine(folderEntity, this.repository, this.key, (Continuation) continuation));
        }
        // Both resets run whether or not an entity was present: loadingState becomes false and
        // valueState becomes null.
        this.loadingState.setValue(Boolean.FALSE);
        this.valueState.setValue(null);
        return Unit.INSTANCE;
    }
}
