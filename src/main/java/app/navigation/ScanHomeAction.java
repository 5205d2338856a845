package app.navigation;

import app.scanner.UriHelper;

/**
 * Variant 0 opens SCAN_HOME without logging; other variants log a history-screen event and open
 * CREATE_HOME.
 */
public final class ScanHomeAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public ScanHomeAction(d3.N_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                d3.l_2.o(this.navController, "SCAN_HOME", null, 6);
                return na.E_2.a;
            default:
                // The event name refers to the create-history screen, although the destination is
                // CREATE_HOME.
                UriHelper.getAnalytics().a(null, "q_create_history_screen_goto_home");
                d3.l_2.o(this.navController, "CREATE_HOME", null, 6);
                return na.E_2.a;
        }
    }
}
