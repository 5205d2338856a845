/*
 * Factory for new snapshot state: for classId 0 through 4 each call creates a new MutableState
 * holding false with structural equality, and any other classId returns Unit instead of a state.
 */
package app.colorpicker;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DefaultFalseProvider implements Function0 {
    public final int $r8$classId;

    public DefaultFalseProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // A new state object is made on every call, so a caller that needs the same state
                // across calls must keep the first result itself.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // For any classId outside 0 to 4 the result is Unit, so a caller must not cast it
                // to MutableState.
                return Unit.INSTANCE;
        }
    }
}
