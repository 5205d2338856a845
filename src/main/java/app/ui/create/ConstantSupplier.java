/*
 * Returns a value chosen by the id fixed at construction. Ids 0 through 4 each return
 * B2.g_2.w(false, T0.r1_2.a), calling it again on every invocation, and any other id returns
 * NullValues.instance.
 */
package app.ui.create;

import app.state.NullValues;

public final class ConstantSupplier implements Ca.a_2 {

    public final int id;

    public ConstantSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return B2.g_2.w(false, T0.r1_2.a);
            case 1:
                return B2.g_2.w(false, T0.r1_2.a);
            case 2:
                return B2.g_2.w(false, T0.r1_2.a);
            case 3:
                return B2.g_2.w(false, T0.r1_2.a);
            case 4:
                return B2.g_2.w(false, T0.r1_2.a);
            default:
                return NullValues.instance;
        }
    }
}
