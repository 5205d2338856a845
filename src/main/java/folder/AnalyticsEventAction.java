/*
 * Handles the confirm tap of a history delete dialog. It logs an analytics event carrying the item
 * position, starts a background coroutine that runs SelectionSyncCoroutine with the stored mode,
 * items, view model and loading state, and then sets the dialog state to false. The mode picks
 * both the logged event name and the value the coroutine receives, so one class serves both
 * history screens.
 */
package folder;

import android.os.Bundle;

import app.scanner.UriHelper;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModel;

public final class AnalyticsEventAction implements Function0 {
    /**
     * Selects the event name and is also passed unchanged to SelectionSyncCoroutine.
     */
    public final int mode;
    public final List items;
    public final int position;
    public final CoroutineScope scope;
    public final ViewModel viewModel;
    public final MutableState dialogState;
    public final MutableState loadingState;

    public AnalyticsEventAction(int mode, CoroutineScope scope, MutableState dialogState, int position, List items, ViewModel viewModel, MutableState loadingState) {
        this.mode = mode;
        this.scope = scope;
        this.dialogState = dialogState;
        this.position = position;
        this.items = items;
        this.viewModel = viewModel;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putInt("param1", this.position);
        // Mode 0 logs the create-history event; every other mode value, for example 1, logs the
        // scan-history event.
        UriHelper.getAnalytics().logEvent(this.mode == 0 ? "q_create_history_screen_delete_confirm" : "q_scan_history_screen_delete_confirm", bundle);
        // Touches Dispatchers so it is initialised before launching.
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        // The coroutine starts on Dispatchers.IO with the default start. The dialog closes
        // right after the launch, without waiting for the coroutine to finish.
        BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> SelectionSyncCoroutineKt.SelectionSyncCoroutine(this.mode, this.items, this.viewModel, this.loadingState, c));
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
