package app.navigation;

import app.scanner.UriHelper;

/**
 * The type of target depends on the variant: a controller for variants 0 and 1, an Object array
 * otherwise.
 */
public final class HistoryNavigationAction implements Ca.a_2 {
    public final int variant;

    public final Object target;

    public HistoryNavigationAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                UriHelper.getAnalytics().a(null, "q_home_screen_goto_create_history");
                d3.l_2.o((d3.N_2) this.target, "CREATE_HISTORY", null, 6);
                return na.E_2.a;
            case 1:
                ((d3.N_2) this.target).p();
                return na.E_2.a;
            default:
                // A target that is not an Object array here throws ClassCastException.
                return UriHelper.wrapArray((Object[]) this.target);
        }
    }
}
