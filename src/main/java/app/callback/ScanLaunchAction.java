/*
 * Starts loading batch scan results. On invoke it updates two UI flags at once, then launches
 * LoadBatchResultsCoroutine in the given scope, handing it the repository, activity, callback,
 * lifecycle, four result states and the loading state. The invoke returns straight away, leaving
 * the remaining work to the coroutine.
 */
package app.callback;

import runtime.MutableState;
import app.internal.functions.LaunchKt;
import app.scan.viewmodels.ScanResultRepository;
import focus.LaunchScope;
import android.app.Activity;
import functions.Function0;
import base.Unit;

public final class ScanLaunchAction implements Function0 {

    public final Function0 callback;
    public final LaunchScope scope;
    public final MutableState hiddenState;
    /**
     * Set to true before the coroutine starts and passed into it as the last state argument.
     */
    public final MutableState loadingState;
    public final MutableState firstResultState;
    public final MutableState secondResultState;
    public final MutableState thirdResultState;
    public final MutableState fourthResultState;
    public final ScanResultRepository repository;
    public final Activity activity;
    public final androidx.lifecycle.k_2 lifecycle;

    public ScanLaunchAction(Function0 callback, LaunchScope scope, MutableState hiddenState, MutableState loadingState, MutableState firstResultState, MutableState secondResultState, MutableState thirdResultState, MutableState fourthResultState, ScanResultRepository scanResultRepository, Activity activity, androidx.lifecycle.k_2 lifecycle) {
        this.callback = callback;
        this.scope = scope;
        this.hiddenState = hiddenState;
        this.loadingState = loadingState;
        this.firstResultState = firstResultState;
        this.secondResultState = secondResultState;
        this.thirdResultState = thirdResultState;
        this.fourthResultState = fourthResultState;
        this.repository = scanResultRepository;
        this.activity = activity;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invoke() {
        // Both flags are written before launch, so the screen shows the hidden and loading values
        // immediately, even if the coroutine starts later.
        this.hiddenState.setValue(Boolean.FALSE);
        this.loadingState.setValue(Boolean.TRUE);
        // The same loadingState instance written above is handed to the coroutine together with
        // the four result states.
        LaunchKt.launch(this.scope, null, new LoadBatchResultsCoroutine(this.repository, this.activity, this.callback, this.lifecycle, this.firstResultState, this.secondResultState, this.thirdResultState, this.fourthResultState, this.loadingState, null), 3);
        return Unit.INSTANCE;
    }
}
