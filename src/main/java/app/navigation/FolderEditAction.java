package app.navigation;

import C8.g_2;

/**
 * The Integer argument is unboxed only as a type check; the route uses the captured folderId,
 * giving FOLDER_EDIT/<folderId>/0.
 */
public final class FolderEditAction implements Ca.l_2 {

    public final d3.N_2 navController;

    public final int folderId;

    public FolderEditAction(d3.N_2 navController, int folderId) {
        this.navController = navController;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke(Object o) {
        ((Integer) o).intValue();
        String str = g_2.e(new StringBuilder("FOLDER_EDIT/"), this.folderId, "/0");
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
