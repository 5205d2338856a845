/*
 * Returns B2.g_2.w(false, T0.r1_2.a) for id 0 and Ga.d_2.h(0) for id 1. Any other id returns
 * B2.g_2.w called with an empty string.
 */
package app.ui.create;

public final class DefaultValueSupplier implements Ca.a_2 {

    public final int id;

    public DefaultValueSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return B2.g_2.w(false, T0.r1_2.a);
            case 1:
                return Ga.d_2.h(0);
            default:
                return B2.g_2.w("", T0.r1_2.a);
        }
    }
}
