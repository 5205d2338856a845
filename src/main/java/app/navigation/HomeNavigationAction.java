package app.navigation;

import app.scanner.UriHelper;

/**
 * Variant 0 logs an analytics event and opens CREATE_HOME; any other variant opens SCAN_HOME
 * without logging.
 */
public final class HomeNavigationAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public HomeNavigationAction(d3.N_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().a(null, "q_home_screen_goto_create_home");
                // The trailing 6 is passed the same way in every navigation call in this package.
                d3.l_2.o(this.navController, "CREATE_HOME", null, 6);
                return na.E_2.a;
            default:
                d3.l_2.o(this.navController, "SCAN_HOME", null, 6);
                return na.E_2.a;
        }
    }
}
