/*
 * Factory callback that returns a new Compose mutable state holding false; kinds 0 and 1 and every
 * other value all take the same branch.
 */
package folder;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ResultProviderAction implements Function0 {
    public final int kind;

    public ResultProviderAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
