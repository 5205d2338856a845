/*
 * Binds a fixed int to a one-argument callback so it can run as a no-argument action. Each invoke
 * passes the same boxed value and returns Unit.
 */
package app.ui.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackInvoker implements Function0 {
    public final int flagValue;
    public final Function1 callback;

    public IndexedCallbackInvoker(int flagValue, Function1 callback) {
        this.flagValue = flagValue;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Autoboxing hands the callback an Integer; for example, flagValue 3 arrives as Integer 3.
        Integer value = this.flagValue;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
