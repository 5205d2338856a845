/*
 * Handles a failed operation by resetting loading, saving the exception message, setting the flag
 * and then showing a short toast with that message formatted into a string resource.
 */
package folder;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorToastHandler implements Function1 {
    public final Activity activity;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState flagState;

    public ErrorToastHandler(MutableState loadingState, MutableState messageState, MutableState flagState, Activity activity) {
        this.activity = activity;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object a) {
        Exception ex = (Exception) a;
        FolderDetailScreenKt.setBooleanState(this.loadingState, false);
        // The raw message, possibly null, goes into state before the toast text is built.
        this.messageState.setValue(ex.getMessage());
        FolderDetailScreenKt.setBooleanState(this.flagState, true);
        String errorMsg = ex.getMessage();
        Object[] args = new Object[1];
        // Null message is replaced by an empty string for formatting only; state keeps the null.
        args[0] = errorMsg != null ? errorMsg : "";
        String msg = this.activity.getString(R.string.dyanamicqr_error_with_args, args);
        // Duration 0 is Toast.LENGTH_SHORT; the toast follows the state writes.
        Toast.makeText((Context)this.activity, msg, 0).show();
        return Unit.INSTANCE;
    }
}
