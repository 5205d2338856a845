package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same launcher shape as ResultLaunchAction, but it starts BatchGenerateCoroutine instead of the
 * suspend lambda.
 */
public final class ResultCoroutineLauncher implements Function0 {
    public final Sa.c_2 mainDispatcher;
    public final Activity activity;
    public final Q0.p6_2 repository;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState dialogState;
    public final MutableState copiedState;
    public final MutableState titleState;
    public final Sa.c_2 ioDispatcher;
    public final androidx.lifecycle.k_2 viewModel;
    public final MutableState messageState;
    public final MutableState shareState;
    public final MutableState visibleState;
    public final MutableState enabledState;

    /**
     * Parameter order is repository, main, io, then states, activity and view model; it does not
     * follow the field order.
     */
    public ResultCoroutineLauncher(Q0.p6_2 repository, Sa.c_2 mainDispatcher,
                            Sa.c_2 ioDispatcher, MutableState loadingState,
                            MutableState resultState, MutableState errorState,
                            MutableState dialogState, MutableState copiedState,
                            MutableState titleState, MutableState messageState,
                            MutableState shareState, MutableState visibleState,
                            MutableState enabledState, Activity activity,
                            androidx.lifecycle.k_2 viewModel){
        this.mainDispatcher = mainDispatcher;
        this.activity = activity;
        this.repository = repository;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.errorState = errorState;
        this.dialogState = dialogState;
        this.copiedState = copiedState;
        this.titleState = titleState;
        this.ioDispatcher = ioDispatcher;
        this.viewModel = viewModel;
        this.messageState = messageState;
        this.shareState = shareState;
        this.visibleState = visibleState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        MutableState titleState = this.titleState;
        Sa.c_2 ioDispatcher = this.ioDispatcher;
        MutableState shareState = this.shareState;
        MutableState visibleState = this.visibleState;
        MutableState enabledState = this.enabledState;
        Q0.p6_2 repository = this.repository;
        MutableState loadingState = this.loadingState;
        MutableState resultState = this.resultState;
        MutableState errorState = this.errorState;
        MutableState dialogState = this.dialogState;
        MutableState copiedState = this.copiedState;
        androidx.lifecycle.k_2 viewModel = this.viewModel;
        MutableState messageState = this.messageState;
        // Arguments must stay in this order for BatchGenerateCoroutine; the MutableState
        // parameters share one type, so a swap is not caught at compile time. The null is the
        // continuation slot.
        BatchGenerateCoroutine batchGenerateCoroutine =
                new BatchGenerateCoroutine(activity,
                        repository,
                        loadingState,
                        resultState,
                        errorState,
                        dialogState,
                        copiedState,
                        titleState,
                        ioDispatcher,
                        viewModel,
                        messageState,
                        shareState,
                        visibleState,
                        enabledState,
                        null);
        // Runs the batch generation in the screen's scope
        Na.f_2.c(mainDispatcher, null, batchGenerateCoroutine, 3);
        // Returns as soon as the coroutine is launched, before generation finishes.
        return Unit.INSTANCE;
    }
}
