package app.folder.list;

import runtime.MutableState;
import coroutines.CoroutineScope;

import app.entity.FolderEntity;
import app.folder.viewmodel.FolderListViewModel;
import app.internal.functions.LaunchKt;

import function.Function0;

import core.Unit;

/**
 * Clears the pending value and loading flag, refreshing the folder first if one was pending.
 */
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
        FolderEntity folderEntity = (FolderEntity) this.valueState.getValue();
        // The refresh starts only when a folder is pending; the reset below happens either way.
        if (folderEntity != null) {
            // The coroutine gets the folder read before the state is cleared, so clearing the
            // state does not affect it.
            LaunchKt.launch(this.scope, null, new FoldersTabKt.FolderRefreshCoroutine(folderEntity, this.repository, this.key, null), 3);
        }
        this.loadingState.setValue(Boolean.FALSE);
        this.valueState.setValue(null);
        return Unit.INSTANCE;
    }
}
