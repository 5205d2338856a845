/*
 * Variant 0 logs a home-screen settings event and opens the settings screen; any other variant
 * pops the back stack.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class SettingsNavigationAction implements Function0<Unit> {
    public final int variant;

    public final NavHostController navController;

    public SettingsNavigationAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().logEvent("q_home_screen_goto_settings", null);
                this.navController.navigate("SETTINGS", null, null);
                return Unit.INSTANCE;
            default:
                // The boolean result of popBackStack is dropped, so an empty back stack goes
                // unreported.
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
