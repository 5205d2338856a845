/*
 * Takes the item id as the callback argument rather than capturing it, and navigates to
 * ADD_TO_FOLDER/<id>/1.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddToFolderPromptAction implements Function1<Object, Object> {

    public final NavHostController navController;

    public AddToFolderPromptAction(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-Integer argument throws ClassCastException, while null ends up as the text null in
        // the route.
        String route = "ADD_TO_FOLDER/" + (Integer) o + "/1";
        this.navController.navigate(route, null, null);
        return Unit.INSTANCE;
    }
}
