package app.navigation;

import app.scanner.UriHelper;

/**
 * Variant 0 logs and opens SETTINGS; any other variant calls q() on the controller.
 */
public final class SettingsNavigationAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public SettingsNavigationAction(d3.N_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The analytics call runs before navigation, so the event is logged even if
                // navigation fails.
                UriHelper.getAnalytics().a(null, "q_home_screen_goto_settings");
                d3.l_2.o(this.navController, "SETTINGS", null, 6);
                return na.E_2.a;
            default:
                this.navController.q();
                return na.E_2.a;
        }
    }
}
