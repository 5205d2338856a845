/*
 * Each call creates a fresh Compose state holding false, using structural equality so writing an
 * equal value is not treated as a change.
 */
package app.callback;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {

    public ResetFlagAction() {
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
