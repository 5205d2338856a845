package folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 give the same value built from Boolean.FALSE; any other kind returns Unit.
 */
public final class ConstantResultSupplier implements Function0 {
    public final int kind;

    public ConstantResultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
            case 1:
                return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
            default:
                return Unit.INSTANCE;
        }
    }
}
