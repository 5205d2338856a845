/*
 * Wraps a two-argument comparison function so it can serve as a java.util.Comparator.
 */
package app.ui2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {

    public final ComparisonFunction function;

    public ComparatorAdapter(ComparisonFunction function) {
        this.function = function;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The function must return a Number, or this cast throws ClassCastException.
        return ((Number)this.function.invoke(a,b)).intValue();
    }
}
