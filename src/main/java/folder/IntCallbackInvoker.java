/*
 * Binds an int to a one-argument callback so it can be fired later as a no-argument action;
 * invoking boxes the stored value and passes it to the callback.
 */
package folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackInvoker(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer num = this.value;
        this.callback.invoke(num);
        return Unit.INSTANCE;
    }
}
