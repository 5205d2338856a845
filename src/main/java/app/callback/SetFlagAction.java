/*
 * Writes a Boolean Compose state chosen by mode: mode 0 writes false, and any other value, such as
 * 1 or -1, writes true.
 */
package app.callback;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetFlagAction implements Function0 {

    /**
     * Fixed at construction, so one instance always writes the same value.
     */
    public final int mode;
    public final MutableState state;

    public SetFlagAction(MutableState mutableState, int mode) {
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
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
