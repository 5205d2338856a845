/*
 * Fold step over execution-context elements that keeps the first ThreadBoundElement found. Once
 * the accumulator is non-null it is returned unchanged; otherwise the element is taken if it is
 * thread-bound, and null is returned if it is not.
 */
package focus;

import app.internal.functions.ThreadBoundElement;
import context.ExecutionContext;
import functions.Function2;

public final class FirstNonNullReducer implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        ThreadBoundElement acc2 = (ThreadBoundElement) acc;
        ExecutionContext.Element element2 = (ExecutionContext.Element) element;
        if (acc2 != null) {
            return acc2;
        }
        if (element2 instanceof ThreadBoundElement) {
            return (ThreadBoundElement) element2;
        }
        return null;
    }
}
