/*
 * Failure callback: takes an Exception, turns loading off, stores its message, raises the flag
 * state, then shows a short toast built from a string resource with the message filled in.
 */
package folder;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorDisplayHandler implements Function1 {
    public final Activity activity;
    public final MutableState loadingState;
    public final MutableState messageState;
    public final MutableState flagState;

    public ErrorDisplayHandler(MutableState loadingState, MutableState messageState, MutableState flagState, Activity activity) {
        this.activity = activity;
        this.loadingState = loadingState;
        this.messageState = messageState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object a) {
        Exception ex = (Exception) a;
        FolderDetailScreenKt.setBooleanState(this.loadingState, false);
        // The stored message may be null; only the toast argument below gets a replacement.
        this.messageState.setValue(ex.getMessage());
        FolderDetailScreenKt.setBooleanState(this.flagState, true);
        String errorMsg = ex.getMessage();
        Object[] args = new Object[1];
        // A null message becomes the empty string, so the format argument is never null; new
        // Exception() yields the template with an empty message slot.
        if (errorMsg != null) {
            args[0] = errorMsg;
        } else {
            args[0] = "";
        }
        String msg = this.activity.getString(R.string.dyanamicqr_error_with_args, args);
        // Duration 0 is Toast.LENGTH_SHORT; the toast is shown only after all three state writes.
        Toast.makeText((Context)this.activity, (CharSequence)msg, 0).show();
        return Unit.INSTANCE;
    }
}
