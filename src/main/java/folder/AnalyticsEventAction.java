package folder;

import android.os.Bundle;

import app.scanner.UriHelper;

import Ca.Function0;

import T0.MutableState;

import java.util.List;

import na.Unit;

public final class AnalyticsEventAction implements Function0 {
    public final int mode;
    public final List items;
    public final int position;
    public final Sa.c_2 scope;
    public final androidx.lifecycle.S_2 viewModel;
    public final MutableState dialogState;
    public final MutableState loadingState;

    public AnalyticsEventAction(int mode, Sa.c_2 scope, MutableState dialogState, int position, List items, androidx.lifecycle.S_2 viewModel, MutableState loadingState) {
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
        // The position is logged under param1, and the event name depends on mode: 0 gives the
        // create history event, and any other value gives the scan history event.
        Bundle bundle = new Bundle();
        bundle.putInt("param1", this.position);
        UriHelper.getAnalytics().logEvent(bundle, this.mode == 0 ? "q_create_history_screen_delete_confirm" : "q_scan_history_screen_delete_confirm");
        // Touches Na.X_2 so it is initialised before launching.
        Ua.c_2 scheduler = Na.X_2.a;
        // The coroutine starts on Ua.b.b with the trailing 2 passed to Na.f_2.c. The dialog closes
        // right after the launch, without waiting for the coroutine to finish.
        Na.f_2.c(this.scope, Ua.b.b, new SelectionSyncCoroutine(this.mode, this.items, this.viewModel, this.loadingState, null), 2);
        this.dialogState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
