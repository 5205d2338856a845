/*
 * Returns a value chosen by id. Ids 0, 1, 3, 4 and 5 each return B2.g_2.w(false, T0.r1_2.a), id 2
 * returns ScreenState.Default.INSTANCE, and any other id returns na.E_2.a, so callers must know
 * which id yields which type.
 */
package app.ui.create;

import app.compose.ScreenState;

public final class ResultSupplier implements Ca.a_2 {

    public final int id;

    public ResultSupplier(int id) {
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
                return ScreenState.Default.INSTANCE;
            case 3:
                return B2.g_2.w(false, T0.r1_2.a);
            case 4:
                return B2.g_2.w(false, T0.r1_2.a);
            case 5:
                return B2.g_2.w(false, T0.r1_2.a);
            default:
                return na.E_2.a;
        }
    }
}
