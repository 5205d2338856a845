package app.navigation;

import app.scanner.UriHelper;

/**
 * Variant 0 calls q() on the controller; other variants log an event and open LANGUAGE.
 */
public final class SettingsLanguageAction implements Ca.a_2 {
    public final int variant;

    public final d3.N_2 navController;

    public SettingsLanguageAction(d3.N_2 navController, int variant) {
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
                UriHelper.getAnalytics().a(null, "q_settings_screen_language");
                d3.l_2.o(this.navController, "LANGUAGE", null, 6);
                return na.E_2.a;
        }
    }
}
