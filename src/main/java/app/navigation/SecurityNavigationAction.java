package app.navigation;

/**
 * Opens the security route with the item id appended, for example CREATE_SECURITY/12.
 */
public final class SecurityNavigationAction implements Ca.a_2 {

    public final d3.N_2 navController;

    public final int itemId;

    public SecurityNavigationAction(d3.N_2 navController, int itemId) {
        this.navController = navController;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        // No analytics event is logged on this path.
        String str = "CREATE_SECURITY/" + this.itemId;
        d3.l_2.o(this.navController, str, null, 6);
        return na.E_2.a;
    }
}
