package app.navigation;

import app.scanner.UriHelper;

/**
 * Logs an event, then opens the beautify route for the item, for example CREATE_BEAUTIFY/12.
 */
public final class BeautifyNavigationAction implements Ca.a_2 {

    public final d3.N_2 navController;

    public final int itemId;

    public BeautifyNavigationAction(d3.N_2 navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        UriHelper.getAnalytics().a(null, "q_create_result_screen_goto_beautify");
        String str = "CREATE_BEAUTIFY/" + this.itemId;
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
