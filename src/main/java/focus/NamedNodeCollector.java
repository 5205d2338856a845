/*
 * Fold step for ThreadBoundElement instances. For each one it calls updateThreadContext with the
 * collector's context, records the returned string and the element at the same index in two
 * parallel arrays, and advances the index. Other elements leave the collector untouched.
 */
package focus;

import app.internal.functions.ThreadBoundElement;
import context.ExecutionContext;
import functions.Function2;

public final class NamedNodeCollector implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        ElementStates collector = (ElementStates) acc;
        ExecutionContext.Element element2 = (ExecutionContext.Element) element;
        if (element2 instanceof ThreadBoundElement) {
            ThreadBoundElement threadElement = (ThreadBoundElement) element2;
            String state = threadElement.updateThreadContext(collector.context);
            int index = collector.index;
            String[] values = collector.values;
            // Both arrays must have room for every thread-bound element, or this write fails with
            // an index error.
            values[index] = state;
            collector.index = index + 1;
            collector.elements[index] = threadElement;
        }
        return collector;
    }
}
