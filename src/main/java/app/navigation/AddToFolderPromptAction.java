package app.navigation;

import A5.p_2;

/**
 * Builds ADD_TO_FOLDER/<id>/1 from the Integer argument, for example ADD_TO_FOLDER/5/1.
 */
public final class AddToFolderPromptAction implements Ca.l_2 {

    public final d3.N_2 navController;

    public AddToFolderPromptAction(d3.N_2 navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o) {
        String route = p_2.d((Integer) o, "ADD_TO_FOLDER/", "/1");
        d3.l_2.o(this.navController, route, null, 6);
        return na.E_2.a;
    }
}
