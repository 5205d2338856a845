/*
 * Clears a Boolean Compose state when invoked; both branches of the mode switch write false, so
 * every mode value gives the same result.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResetStateAction implements Function0 {

    /**
     * Selects a branch in invoke: 0 takes the first case and all other values take the default.
     */
    public final int mode;
    public final MutableState state;

    public ResetStateAction(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
