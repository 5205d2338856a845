/*
 * A state factory whose three $r8$classId branches all return a new Compose MutableState holding
 * false under structural equality.
 */
package app.ui.create;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class FalseValueProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public FalseValueProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id changes nothing about the result. Each call, whatever the id, yields a fresh
        // state object rather than a shared one.
        switch (this.$r8$classId) {
            case 0:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
