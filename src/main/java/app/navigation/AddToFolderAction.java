/*
 * No-argument callback that navigates to the add-to-folder route for the captured item id with
 * trailing segment 0; for example, id 7 gives ADD_TO_FOLDER/7/0. It then returns Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddToFolderAction implements Function0<Object> {

    public final NavHostController navController;

    public final int itemId;

    public AddToFolderAction(NavHostController navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        String str = "ADD_TO_FOLDER/" + this.itemId + "/0";
        this.navController.navigate(str, null, null);
        return Unit.INSTANCE;
    }
}
