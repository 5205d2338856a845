/*
 * Returns a value chosen by kind; kind 1 and every kind other than 0 and 2 yield Unit.
 */
package folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.Defaults;

public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind is the only instance state read; the other inputs are static references.
        switch (this.kind) {
            case 0:
                return Ga.d_2.h(Defaults.INITIAL);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return B2.g_2.w(Boolean.FALSE, T0.r1_2.a);
            default:
                return Unit.INSTANCE;
        }
    }
}
