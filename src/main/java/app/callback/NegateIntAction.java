/*
 * Returns the arithmetic negation of an Integer argument, so 5 becomes -5; Integer.MIN_VALUE
 * overflows and comes back unchanged.
 */
package app.callback;

import functions.Function1;

public final class NegateIntAction implements Function1 {

    public NegateIntAction() {
    }

    @Override
    public final Object invoke(Object value) {
        return Integer.valueOf(-((Integer) value).intValue());
    }
}
