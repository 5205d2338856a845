/*
 * A no-argument callback with two modes set by its constructor. The MutableState pair gives kind
 * 0, which copies the target's value into the state. The Context form gives kind 1, which hands
 * the state's text to ExportHelper.copyText.
 */
package app.social;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import export.ExportHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardOrToast implements Function0 {
    public final int kind;
    public final MutableState state;
    public final Object target;

    public ClipboardOrToast(MutableState state, MutableState target) {
        this.kind = 0;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Object value = ((MutableState) this.target).getValue();
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                // The state must hold a String or null here; any other type makes the cast throw
                // ClassCastException.
                String value = (String) this.state.getValue();
                ExportHelper.copyText((Context) this.target, value);
                return Unit.INSTANCE;
            }
        }
    }

    public ClipboardOrToast(Context target, MutableState state) {
        this.kind = 1;
        this.target = target;
        this.state = state;
    }
}
