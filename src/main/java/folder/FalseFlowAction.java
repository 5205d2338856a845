/*
 * Factory callback that creates a fresh Compose mutable state holding false for kinds 0, 1 and 2,
 * and returns Unit for any other kind.
 */
package folder;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FalseFlowAction implements Function0 {
    public final int kind;

    public FalseFlowAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // Each call builds a new state object, and nothing is cached here.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
