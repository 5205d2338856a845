/*
 * Factory for new snapshot state: classIds 0 and 1 each return a new MutableState holding false, 2
 * returns one holding an empty String, and any other value returns Unit.
 */
package app.colorpicker;

import androidx.compose.runtime.SnapshotStateKt;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DefaultValueProvider implements Function0 {
    public final int $r8$classId;

    public DefaultValueProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                // With structuralEqualityPolicy, later writing an equal String is treated as no
                // change to the state.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
