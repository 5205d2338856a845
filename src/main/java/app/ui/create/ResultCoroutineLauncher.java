/*
 * Starts a batch-generation coroutine when invoked. It gathers a SnackbarHostState, two
 * CoroutineScopes, ten MutableStates, an activity and a Lifecycle into one BatchGenerateCoroutine.
 * That coroutine is launched in the mainDispatcher scope with EmptyCoroutineContext and
 * CoroutineStart.DEFAULT. invoke returns as soon as the launch is scheduled, without waiting for
 * the work. Every call builds a new coroutine around the same state objects, so two invocations
 * start two coroutines writing into the same states.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.material3.SnackbarHostState;
import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultCoroutineLauncher implements Function0 {
    /**
     * The scope that invoke launches into. As a child of this scope's job, the launched coroutine
     * is cancelled when the scope is cancelled.
     */
    public final CoroutineScope mainDispatcher;
    public final Activity activity;
    /**
     * Only handed to BatchGenerateCoroutine. invoke itself never reads it.
     */
    public final SnackbarHostState repository;
    public final MutableState loadingState;
    public final MutableState resultState;
    public final MutableState errorState;
    public final MutableState dialogState;
    public final MutableState copiedState;
    public final MutableState titleState;
    /**
     * Not used for launching here. It is passed into BatchGenerateCoroutine as an argument.
     */
    public final CoroutineScope ioDispatcher;
    public final Lifecycle viewModel;
    public final MutableState messageState;
    public final MutableState shareState;
    public final MutableState visibleState;
    public final MutableState enabledState;

    /**
     * The constructor order (repository, scopes, states, activity, viewModel) differs from both
     * the field order and the order BatchGenerateCoroutine takes. Callers must follow this
     * signature exactly.
     */
    public ResultCoroutineLauncher(SnackbarHostState repository, CoroutineScope mainDispatcher,
                            CoroutineScope ioDispatcher, MutableState loadingState,
                            MutableState resultState, MutableState errorState,
                            MutableState dialogState, MutableState copiedState,
                            MutableState titleState, MutableState messageState,
                            MutableState shareState, MutableState visibleState,
                            MutableState enabledState, Activity activity,
                            Lifecycle viewModel){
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
        // Locals hold the same references as the fields, so the coroutine shares these
        // MutableState objects with the screen rather than copies.
        Activity activity = this.activity;
        MutableState titleState = this.titleState;
        CoroutineScope ioDispatcher = this.ioDispatcher;
        MutableState shareState = this.shareState;
        MutableState visibleState = this.visibleState;
        MutableState enabledState = this.enabledState;
        SnackbarHostState repository = this.repository;
        MutableState loadingState = this.loadingState;
        MutableState resultState = this.resultState;
        MutableState errorState = this.errorState;
        MutableState dialogState = this.dialogState;
        MutableState copiedState = this.copiedState;
        Lifecycle viewModel = this.viewModel;
        MutableState messageState = this.messageState;
        // Arguments must stay in this order for BatchGenerateCoroutine; the MutableState
        // parameters share one type, so a swap is not caught at compile time.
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
                        enabledState);
        // Runs the batch generation in the screen's scope
        BuildersKt.launch(mainDispatcher, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, batchGenerateCoroutine);
        // launch hands back its Job immediately and that Job is not stored. The coroutine can
        // therefore only be cancelled through the mainDispatcher scope.
        return Unit.INSTANCE;
    }
}
