/*
 * Builds a new snapshot mutable state on each call. Indexes 0, 1 and 2 get a Boolean state
 * starting at false, and any other index gets a state holding the default Locale. Every state uses
 * structural equality, so writing a value equal to the current one is not treated as a change.
 */
package app.ui.create;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call allocates a fresh state object; the index decides only the type and value it
        // starts with.
        switch (this.index) {
            case 0:
                Boolean flag1 = Boolean.FALSE;
                SnapshotMutationPolicy policy1 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(flag1, policy1);
            case 1:
                Boolean flag2 = Boolean.FALSE;
                SnapshotMutationPolicy policy2 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(flag2, policy2);
            case 2:
                Boolean flag3 = Boolean.FALSE;
                SnapshotMutationPolicy policy3 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(flag3, policy3);
            default:
                // The default Locale is read at call time, so the state keeps that Locale even if
                // the default changes later.
                Locale locale = Locale.getDefault();
                SnapshotMutationPolicy policy4 = SnapshotStateKt.structuralEqualityPolicy();
                return SnapshotStateKt.mutableStateOf(locale, policy4);
        }
    }
}
