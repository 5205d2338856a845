/*
 * Writes false into the captured Boolean state on every call. Indexes 0, 1 and all other values
 * reach identical writes, so the index has no effect on the outcome.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState state;
    public final int index;

    public ResetFlagAction(MutableState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Each branch ends with the same setValue(false) followed by a return of Unit.
        int i = this.index;
        if (i == 0) {
            Boolean v = Boolean.FALSE;
            state.setValue(v);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            Boolean v = Boolean.FALSE;
            state.setValue(v);
            return Unit.INSTANCE;
        }
        Boolean v = Boolean.FALSE;
        state.setValue(v);
        return Unit.INSTANCE;
    }
}
