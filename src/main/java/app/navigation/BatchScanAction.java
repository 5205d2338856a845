package app.navigation;

/**
 * Variant 0 calls q() on the controller; any other variant opens BATCH_SCAN_RESULT.
 */
public final class BatchScanAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public BatchScanAction(d3.N_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.q();
                return na.E_2.a;
            default:
                d3.l_2.o(this.navController, "BATCH_SCAN_RESULT", null, 6);
                return na.E_2.a;
        }
    }
}
