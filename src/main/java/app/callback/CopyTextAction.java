/*
 * Copies the current value of a text state through ExportHelper with the stored activity each time
 * it is invoked, without logging anything.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import android.app.Activity;
import export.ExportHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CopyTextAction implements Function0<Unit> {

    public final Activity activity;
    public final MutableState text;

    public CopyTextAction(MutableState mutableState, Activity activity) {
        this.activity = activity;
        this.text = mutableState;
    }

    @Override
    public final Unit invoke() {
        // The state is read on every call, not when the action is built.
        String str = (String) this.text.getValue();
        ExportHelper.copyText(this.activity, str);
        return Unit.INSTANCE;
    }
}
