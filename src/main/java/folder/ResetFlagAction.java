/*
 * Sets the stored state to false when invoked. Both switch branches do the same thing, so the mode
 * value, whether 0 or any other, does not change the result.
 */
package folder;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetFlagAction implements Function0 {
    public final int mode;
    public final MutableState state;

    public ResetFlagAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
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
