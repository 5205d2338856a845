/*
 * Callback that unboxes its argument, throwing for null or a non-Integer, and otherwise does
 * nothing.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerIgnoreAction implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object o) {
        ((Integer) o).intValue();
        return Unit.INSTANCE;
    }
}
