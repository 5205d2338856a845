/*
 * Turns a failure reported as an Exception into screen state, then starts a ShowErrorCoroutine for
 * the same error. The loading switch is turned off, the localized message is stored and a flag is
 * raised, all on the calling thread. Only after that is the coroutine built from the repository,
 * the activity and the exception and started through mainDispatcher, so the error is shown in
 * state even if the coroutine later fails.
 */
package app.ui.create;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorResultHandler implements Function1 {
    public final Sa.c_2 mainDispatcher;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState flagState;
    public final Q0.p6_2 repository;
    public final Activity activity;

    public ErrorResultHandler(Sa.c_2 mainDispatcher, MutableState loadingState,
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
    public final Object invoke(Object err) {
        // The argument must be an Exception. Any other type fails this cast with
        // ClassCastException before any state changes.
        Exception e = (Exception) err;
        BatchGenerateResultScreenKt.setSwitchState(loadingState, false);
        // getLocalizedMessage can return null, for example for an exception created without a
        // message. That null is stored in messageState unchanged.
        String message = e.getLocalizedMessage();
        messageState.setValue(message);
        Boolean trueValue = Boolean.TRUE;
        flagState.setValue(trueValue);
        Ua.c_2 main = Na.X_2.a;
        Oa.e_2 io = Sa.o_2.a;
        Activity activity = this.activity;
        Q0.p6_2 repository = this.repository;
        // Reports the error from a coroutine on the given dispatcher
        BatchGenerateCoroutine.ShowErrorCoroutine showErrorCoroutine =
                new BatchGenerateCoroutine.ShowErrorCoroutine(repository,
                        activity,
                        e,
                        null);
        Na.f_2.c(mainDispatcher, io, showErrorCoroutine, 2);
        return Unit.INSTANCE;
    }
}
