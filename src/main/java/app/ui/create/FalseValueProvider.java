package app.ui.create;

import androidx.compose.runtime.StructuralEqualityPolicy;
import kotlin.jvm.functions.Function0;

/**
 * Every id returns a new false boolean state that compares values structurally.
 */
public final class FalseValueProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public FalseValueProvider(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            case 1:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
            default:
                return B2.g_2.w(Boolean.FALSE, StructuralEqualityPolicy.INSTANCE);
        }
    }
}
