/*
 * No-argument callback that opens folder edit with 0 in the first segment and the captured folder
 * id in the second; for example, id 5 yields FOLDER_EDIT/0/5.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderEditDefaultAction implements Function0<Object> {

    public final NavHostController navController;

    public final int folderId;

    public FolderEditDefaultAction(NavHostController navController, int folderId) {
        this.navController = navController;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke() {
        String str = "FOLDER_EDIT/0/" + this.folderId;
        this.navController.navigate(str, null, null);
        return Unit.INSTANCE;
    }
}
