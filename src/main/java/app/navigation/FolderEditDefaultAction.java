package app.navigation;

/**
 * Places folderId in the last segment, so folder 3 gives FOLDER_EDIT/0/3.
 */
public final class FolderEditDefaultAction implements Ca.a_2 {

    public final d3.N_2 navController;

    public final int folderId;

    public FolderEditDefaultAction(d3.N_2 navController, int folderId) {
        this.navController = navController;
        this.folderId = folderId;
    }

    @Override
    public final Object invoke() {
        String str = "FOLDER_EDIT/0/" + this.folderId;
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
