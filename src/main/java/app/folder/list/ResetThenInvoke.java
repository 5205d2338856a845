/*
 * Clears a boolean state and then reports a fixed index through a callback, as a no-argument
 * function.
 */
package app.folder.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ResetThenInvoke implements Function0 {
    public final int index;
    public final Function1 onChange;
    public final MutableState loadingState;

    public ResetThenInvoke(int i10, Function1 function1, MutableState mutableState) {
        this.onChange = function1;
        this.index = i10;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The state is set to false before the callback runs, so onChange already sees it cleared.
        // For example, with index 3 the sequence is state false, then onChange(3).
        this.loadingState.setValue(Boolean.FALSE);
        this.onChange.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
