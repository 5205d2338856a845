package app.navigation;

import C8.g_2;

/**
 * Builds ADD_TO_FOLDER/<itemId>/0, which is ADD_TO_FOLDER/5/0 for item 5.
 */
public final class AddToFolderAction implements Ca.a_2 {

    public final d3.N_2 navController;

    public final int itemId;

    public AddToFolderAction(d3.N_2 navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        String str = g_2.e(new StringBuilder("ADD_TO_FOLDER/"), this.itemId, "/0");
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
