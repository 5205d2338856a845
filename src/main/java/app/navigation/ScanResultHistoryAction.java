package app.navigation;

import app.scanner.UriHelper;

/**
 * Variant 0 calls q(); other variants log an event and open SCAN_HISTORY.
 */
public final class ScanResultHistoryAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public ScanResultHistoryAction(d3.N_2 navController, int variant) {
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
                UriHelper.getAnalytics().a(null, "q_scan_result_screen_goto_history");
                HomeRouteNavigation homeRouteNavigation = new HomeRouteNavigation();
                // Navigates with a HomeRouteNavigation options builder rather than the defaulted
                // helper used elsewhere.
                this.navController.n("SCAN_HISTORY", homeRouteNavigation);
                return na.E_2.a;
        }
    }
}
