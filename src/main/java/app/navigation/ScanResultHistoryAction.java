/*
 * Variant 0 pops the back stack; any other variant logs a scan-result event and opens scan
 * history.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.scanner.UriHelper;

public final class ScanResultHistoryAction implements Function0<Object> {
    public final int variant;

    public final NavHostController navController;

    public ScanResultHistoryAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                UriHelper.getAnalytics().logEvent("q_scan_result_screen_goto_history", null);
                HomeRouteNavigation homeRouteNavigation = new HomeRouteNavigation();
                // This navigate overload takes a HomeRouteNavigation builder instead of null
                // options and extras, so how the back stack is treated on this route depends on
                // that object.
                this.navController.navigate("SCAN_HISTORY", homeRouteNavigation);
                return Unit.INSTANCE;
        }
    }
}
