package app.navigation;

import C8.g_2;

/**
 * Same route as AddToFolderPromptAction, but it uses the captured itemId, which gives
 * ADD_TO_FOLDER/<itemId>/1.
 */
public final class AddToFolderOtherAction implements Ca.a_2 {

    public final d3.N_2 navController;

    public final int itemId;

    public AddToFolderOtherAction(d3.N_2 navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        String str = g_2.e(new StringBuilder("ADD_TO_FOLDER/"), this.itemId, "/1");
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
