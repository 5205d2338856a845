/*
 * Variant 0 pops the back stack; any other variant logs a settings language event and opens the
 * language screen.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.scanner.UriHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsLanguageAction implements Function0<Unit> {
    public final int variant;

    public final NavHostController navController;

    public SettingsLanguageAction(NavHostController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            default:
                // Logging comes first, so the event is recorded even if the navigate call throws.
                UriHelper.getAnalytics().logEvent("q_settings_screen_language", null);
                this.navController.navigate("LANGUAGE", null, null);
                return Unit.INSTANCE;
        }
    }
}
