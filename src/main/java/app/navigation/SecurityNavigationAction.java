/*
 * No-argument callback that opens the security screen for the captured item id, for example
 * CREATE_SECURITY/4 for id 4, and returns Unit. It logs no analytics event.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecurityNavigationAction implements Function0<Object> {

    public final NavHostController navController;

    public final int itemId;

    public SecurityNavigationAction(NavHostController navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        String str = "CREATE_SECURITY/" + this.itemId;
        this.navController.navigate(str, null, null);
        return Unit.INSTANCE;
    }
}
