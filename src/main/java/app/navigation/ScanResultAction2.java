package app.navigation;

import C8.q_2;

/**
 * The argument must be an Integer, and it is used in the SCAN_RESULT/ route.
 */
public final class ScanResultAction2 implements Ca.l_2 {

    public final d3.N_2 navController;

    public ScanResultAction2(d3.N_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Integer argument throws ClassCastException at this cast.
        String route = q_2.h((Integer) o, "SCAN_RESULT/");
        d3.l_2.o(this.navController, route, null, 6);
        return na.E_2.a;
    }
}
