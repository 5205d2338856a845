/*
 * Dispatches on variant. 0 logs an event and opens the create history screen, and 1 navigates up.
 * Any other value passes the target, read as an object array, to UriHelper.wrapArray and returns
 * that result instead of Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.scanner.UriHelper;

public final class HistoryNavigationAction implements Function0<Object> {
    public final int variant;

    public final Object target;

    /**
     * The type of target depends on variant: a nav controller for 0 and 1, an Object[] otherwise.
     */
    public HistoryNavigationAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().logEvent("q_home_screen_goto_create_history", null);
                ((NavHostController) this.target).navigate("CREATE_HISTORY", null, null);
                return Unit.INSTANCE;
            case 1:
                ((NavHostController) this.target).navigateUp();
                return Unit.INSTANCE;
            default:
                return UriHelper.wrapArray((Object[]) this.target);
        }
    }
}
