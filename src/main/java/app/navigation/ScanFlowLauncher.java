package app.navigation;

/**
 * Composable lambda that shows the app exit screen with the captured modifier, controller and
 * callback.
 */
public final class ScanFlowLauncher implements Ca.p_2 {

    public final androidx.compose.ui.e_2 modifier;

    public final d3.N_2 navController;

    public final Ca.a_2 onAction;

    public ScanFlowLauncher(androidx.compose.ui.e_2 modifier, d3.N_2 navController, Ca.a_2 onAction, int flags) {
        this.modifier = modifier;
        this.navController = navController;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        T0.j_2 composer = (T0.j_2) o;
        ((Integer) o1).intValue();
        // The changed-flags argument is computed from 7 through C6.z_2.n, and the incoming Integer
        // is only unboxed.
        AppExitNavigation.showAppExitScreen(this.modifier, this.navController, this.onAction, composer, C6.z_2.n(7));
        return na.E_2.a;
    }
}
