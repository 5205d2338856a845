/*
 * Factory callback: kinds 0 and 1 each build a new MutableState holding false with structural
 * equality, and any other kind yields Unit.
 */
package folder;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantResultSupplier implements Function0 {
    public final int kind;

    public ConstantResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every call creates a separate state object, so calling again does not return the
                // earlier one.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
