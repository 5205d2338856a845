/*
 * Handles an Exception passed in as a plain Object. It clears the loading switch, copies the
 * exception's localized message into messageState and sets flagState to true. It then starts an
 * ErrorSnackbarSuspendLambda built from the repository, the activity and the exception. All state
 * writes happen on the calling thread before the coroutine is created, so a failure inside the
 * coroutine cannot undo them.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExceptionResultHandler implements Function1 {
    public final Sa.c_2 mainDispatcher;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState flagState;
    public final Q0.p6_2 repository;
    public final Activity activity;

    public ExceptionResultHandler(Sa.c_2 mainDispatcher, MutableState loadingState,
                           MutableState messageState, MutableState flagState,
                           Q0.p6_2 repository, Activity activity){
        this.mainDispatcher = mainDispatcher;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.flagState = flagState;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object error) {
        // If the argument is not an Exception, this cast throws ClassCastException and no state is
        // touched.
        Exception e = (Exception) error;
        BatchGenerateResultScreenKt.setSwitchState(loadingState, false);
        // A message-less exception yields null here, and messageState then holds null.
        String message = e.getLocalizedMessage();
        messageState.setValue(message);
        Boolean trueValue = Boolean.TRUE;
        flagState.setValue(trueValue);
        Ua.c_2 main = Na.X_2.a;
        Oa.e_2 io = Sa.o_2.a;
        Activity activity = this.activity;
        Q0.p6_2 repository = this.repository;
        // Reports the error from a coroutine on the given dispatcher
        BatchGenerateSuspendLambda.ErrorSnackbarSuspendLambda errorSnackbar =
                new BatchGenerateSuspendLambda.ErrorSnackbarSuspendLambda(repository,
                        activity,
                        e,
                        null);
        Na.f_2.c(mainDispatcher, io, errorSnackbar, 2);
        return Unit.INSTANCE;
    }
}
