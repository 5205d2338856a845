/*
 * One-argument callback that opens the folder edit route with the captured folder id in the first
 * segment and 0 in the second, for example FOLDER_EDIT/5/0.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderEditAction implements Function1<Object, Object> {

    public final NavHostController navController;

    public final int folderId;

    public FolderEditAction(NavHostController navController, int folderId) {
        this.navController = navController;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object o) {
        ((Integer) o).intValue();
        // The argument is only cast and unboxed, so a non-Integer or null argument throws, but its
        // value never reaches the route.
        String str = "FOLDER_EDIT/" + this.folderId + "/0";
        this.navController.navigate(str, null, null);
        return Unit.INSTANCE;
    }
}
