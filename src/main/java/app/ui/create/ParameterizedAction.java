/*
 * Two-argument lambda that takes a T0.j_2 and an Integer and calls
 * BatchResultScreens.batchResultScreen with C6.z_2.n(1), the two stored Ca.a_2 actions and the
 * Ca.l_2 listener.
 */
package app.ui.create;

public final class ParameterizedAction implements Ca.p_2 {

    public final Ca.a_2 firstAction;

    public final Ca.a_2 secondAction;

    public final Ca.l_2 listener;

    public ParameterizedAction(int i, Ca.a_2 firstAction, Ca.a_2 secondAction, Ca.l_2 listener) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        T0.j_2 composer = (T0.j_2) obj;
        ((Integer) obj2).getClass();
        int changedBits = C6.z_2.n(1);
        BatchResultScreens.batchResultScreen(changedBits, this.firstAction, this.secondAction, this.listener, composer);
        return na.E_2.a;
    }
}
