/*
 * Fetches the element of PaymentModule.paypalUrls at the stored index and passes it to the
 * one-argument callback.
 */
package app.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexedCallback(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // An index outside the list makes get throw before the callback runs.
        Object obj = PaymentModule.paypalUrls.get(this.index);
        this.callback.invoke(obj);
        return Unit.INSTANCE;
    }
}
