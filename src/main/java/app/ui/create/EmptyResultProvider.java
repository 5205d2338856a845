/*
 * Each call returns a new Boolean snapshot state that starts at false and uses structural
 * equality. All three index branches build the same kind of state, so the index does not change
 * the result.
 */
package app.ui.create;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class EmptyResultProvider implements Function0 {
    public final int index;

    public EmptyResultProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // A fresh state is created on every call, so two calls never share a state object.
        switch (this.index) {
            case 0:
                Boolean v0 = Boolean.FALSE;
                SnapshotMutationPolicy p0 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(v0, p0);
            case 1:
                Boolean v1 = Boolean.FALSE;
                SnapshotMutationPolicy p1 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(v1, p1);
            default:
                Boolean v2 = Boolean.FALSE;
                SnapshotMutationPolicy p2 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(v2, p2);
        }
    }
}
