package app.ui.create;

/**
 * Every id, including ids outside 0 to 2, gives the same false state value, so id does not change
 * the result.
 */
public final class ValueSupplier implements Ca.a_2 {

    public final int id;

    public ValueSupplier(int id) {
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
            default:
                return B2.g_2.w(false, T0.r1_2.a);
        }
    }
}
