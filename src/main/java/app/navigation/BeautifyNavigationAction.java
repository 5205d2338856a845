/*
 * Logs an analytics event for leaving the create-result screen, then navigates to the beautify
 * route for the captured item; for example, id 3 gives CREATE_BEAUTIFY/3.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.scanner.UriHelper;

public final class BeautifyNavigationAction implements Function0<Object> {

    public final NavHostController navController;

    public final int itemId;

    public BeautifyNavigationAction(NavHostController navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        // The event is logged before navigating, so it is recorded even if navigate throws.
        UriHelper.getAnalytics().logEvent("q_create_result_screen_goto_beautify", null);
        String str = "CREATE_BEAUTIFY/" + this.itemId;
        this.navController.navigate(str, null, null);
        return Unit.INSTANCE;
    }
}
