/*
 * A no-argument callback whose behaviour is fixed by the constructor used. Kind 0 copies the
 * current value of one state holder into another. Kind 1 passes the state's text, with a Context,
 * to ExportHelper.copyText.
 */
package app.social;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Object target;

    public ClipboardAction(MutableState state, MutableState target) {
        this.kind = 0;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The target is read when the callback runs, not when it is built, so the latest
                // value is copied.
                Object value = ((MutableState) this.target).getValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                String str = (String) this.state.getValue();
                ExportHelper.copyText((Context) this.target, str);
                return Unit.INSTANCE;
        }
    }

    public ClipboardAction(Context target, MutableState state) {
        this.kind = 1;
        this.target = target;
        this.state = state;
    }
}
