/*
 * Error callback that takes an Exception. It marks the dialog as not dismissed, stores the
 * exception message, sets the checked flag, and shows a short toast built from the
 * storage-permission string resource with the message as its argument.
 */
package folder;

import android.app.Activity;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ErrorToastHandlerA implements Function1 {
    public final Activity activity;
    public final MutableState checkedState;
    public final MutableState dialogState;
    public final MutableState messageState;

    public ErrorToastHandlerA(MutableState dialogState, MutableState messageState, MutableState checkedState, Activity activity) {
        this.activity = activity;
        this.dialogState = dialogState;
        this.messageState = messageState;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        HomeScreen.setDismissed(this.dialogState, false);
        this.messageState.setValue(exc.getMessage());
        HomeScreen.setChecked(this.checkedState, true);
        Activity activity = this.activity;
        String message = exc.getMessage();
        // A null message becomes an empty string only for the toast, while messageState still
        // receives the null. Length 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getString(R.string._1_storage_permission_required, message != null ? message : ""), 0).show();
        return Unit.INSTANCE;
    }
}
