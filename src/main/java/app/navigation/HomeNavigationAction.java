/*
 * Variant 0 logs a home-screen event and opens the create home screen; any other variant opens the
 * scan home screen without logging.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class HomeNavigationAction implements Function0<Unit> {
    public final int variant;

    public final NavHostController navController;

    /**
     * The variant is fixed per instance, so this single class can back either callback. For
     * example, new HomeNavigationAction(nc, 0) gives the create path and any nonzero value gives
     * scan home.
     */
    public HomeNavigationAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().logEvent("q_home_screen_goto_create_home", null);
                // No options and no extras are passed, the same way in every navigation call in this package.
                this.navController.navigate("CREATE_HOME", null, null);
                return Unit.INSTANCE;
            default:
                this.navController.navigate("SCAN_HOME", null, null);
                return Unit.INSTANCE;
        }
    }
}
