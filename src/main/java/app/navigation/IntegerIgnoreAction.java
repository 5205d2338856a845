package app.navigation;

/**
 * Checks that the argument is an Integer, then does nothing with it.
 */
public final class IntegerIgnoreAction implements Ca.l_2 {
    @Override
    public final Object invoke(Object o) {
        ((Integer) o).intValue();
        return na.E_2.a;
    }
}
