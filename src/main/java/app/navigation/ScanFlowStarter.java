package app.navigation;

/**
 * Composable lambda that forwards its seven captured callbacks to the home screen in constructor
 * order.
 */
public final class ScanFlowStarter implements Ca.p_2 {

    public final Ca.a_2 onFirstAction;

    public final Ca.a_2 onSecondAction;

    public final Ca.l_2 onItemSelected;

    public final Ca.a_2 onFourthAction;

    public final Ca.a_2 onFifthAction;

    public final Ca.a_2 onSixthAction;

    public final Ca.a_2 onSeventhAction;

    /**
     * The flags parameter is accepted but never stored.
     */
    public ScanFlowStarter(Ca.a_2 onFirstAction, Ca.a_2 onSecondAction, Ca.l_2 onItemSelected, Ca.a_2 onFourthAction, Ca.a_2 onFifthAction, Ca.a_2 onSixthAction, Ca.a_2 onSeventhAction, int flags) {
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onItemSelected = onItemSelected;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        T0.j_2 composer = (T0.j_2) o;
        ((Integer) o1).intValue();
        // The changed flags come from 1 through C6.z_2.n, and the incoming Integer is unboxed only
        // for its cast.
        int changedFlags = C6.z_2.n(1);
        Ca.a_2 sixthAction = this.onSixthAction;
        Ca.a_2 seventhAction = this.onSeventhAction;
        // Argument order matters here, because swapping callbacks of the same type would still
        // compile.
        HomeScreenKt.showHomeScreen(this.onFirstAction, this.onSecondAction, this.onItemSelected, this.onFourthAction, this.onFifthAction, sixthAction, seventhAction, composer, changedFlags);
        return na.E_2.a;
    }
}
