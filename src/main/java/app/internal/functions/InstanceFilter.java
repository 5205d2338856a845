package app.internal.functions;

import functions.Function1;

/**
 * Function that narrows its argument to a CoroutineDispatcher, returning null for anything else.
 */
public final class InstanceFilter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj instanceof CoroutineDispatcher ? (CoroutineDispatcher) obj : null;
    }
}
