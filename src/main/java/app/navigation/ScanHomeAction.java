/*
 * Variant 0 opens the scan home screen; any other variant logs a create-history event and opens
 * the create home screen.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.scanner.UriHelper;

public final class ScanHomeAction implements Function0<Object> {
    public final int variant;

    public final NavHostController navController;

    public ScanHomeAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.navigate("SCAN_HOME", null, null);
                return Unit.INSTANCE;
            default:
                // Only the nonzero branch logs analytics, and the event is sent before navigating.
                UriHelper.getAnalytics().logEvent("q_create_history_screen_goto_home", null);
                this.navController.navigate("CREATE_HOME", null, null);
                return Unit.INSTANCE;
        }
    }
}
