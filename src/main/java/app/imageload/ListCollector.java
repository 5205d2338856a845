/*
 * Does one of three jobs chosen by classId when invoked: flattens a KeyedEntry's pending list
 * factories into one list, pops a NavController back stack, or runs another Function0. The last
 * two return Unit.
 */
package app.imageload;

import app.navigation.NavController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ListCollector implements Function0 {
    public final int classId;
    public final Object target;

    public ListCollector(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                // resolves the pending factories once, then drops them
                final KeyedEntry entry = (KeyedEntry)this.target;
                final List pending = entry.lazyFactories;
                final ArrayList list = new ArrayList<>();
                final int size = pending.size();
                for (int i = 0; i < size; i++) {
                    // Each factory's list is appended in order, so factories yielding [a, b] and
                    // [c] give [a, b, c].
                    CollectionsKt.toCollection((List)((Function0)pending.get(i)).invoke(), list);
                }
                // The pending list is cleared only after the loop, so a factory that throws leaves
                // it in place. After a normal run, a second invoke finds no factories and returns
                // an empty list.
                entry.lazyFactories = EmptyList.INSTANCE;
                return list;
            }
            case 1: {
                ((NavController)this.target).popBackStack();
                return Unit.INSTANCE;
            }
            default: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
