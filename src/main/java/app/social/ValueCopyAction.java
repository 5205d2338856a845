/*
 * Copies the source state's current value into the destination state each time it runs, so the
 * copy reflects the value at call time.
 */
package app.social;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueCopyAction implements Function0 {
    public final MutableState destination;
    public final MutableState source;

    public ValueCopyAction(MutableState destination, MutableState source) {
        this.destination = destination;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object value = this.source.getValue();
        this.destination.setValue(value);
        return Unit.INSTANCE;
    }
}
