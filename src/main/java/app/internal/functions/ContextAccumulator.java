package app.internal.functions;

import coroutines.CoroutineContext;

import functions.Function2;

public final class ContextAccumulator implements Function2 {
    public final int kind;

    public ContextAccumulator(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fold step over context elements: kind 0 builds a child context, any other kind counts
        // thread context elements.
        switch (this.kind) {
            case 0:
                // Copyable elements are added as their child copy, so the child does not share the
                // parent's element instance.
                return ((CoroutineContext) obj).plus(
                        ((CoroutineContext.Element) obj2) instanceof CopyableThreadContextElement
                                ? ((CopyableThreadContextElement) ((CoroutineContext.Element) obj2)).copyForChild()
                                : (CoroutineContext.Element) obj2);
            default:
                // Counts thread context elements; a zero count is replaced by the element itself.
                if (((CoroutineContext.Element) obj2) instanceof ThreadContextElement) {
                    int intValue = 1;
                    // A non-Integer accumulator counts as 1, so the next thread element makes it
                    // 2.
                    if ((obj instanceof Integer ? (Integer) obj : null) != null) {
                        intValue = ((Number) obj).intValue();
                    }
                    // Example: accumulator 0 becomes the element itself, accumulator 3 becomes 4;
                    // non-thread elements leave the accumulator unchanged.
                    obj =
                            intValue == 0
                                    ? (CoroutineContext.Element) obj2
                                    : Integer.valueOf(Integer.valueOf(intValue + 1).intValue());
                }
                return obj;
        }
    }
}
