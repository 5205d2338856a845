package app.ui.create;

/**
 * Ids 0 to 2 call the target callback; any other id navigates with the target.
 */
public final class CallbackInvoker implements Ca.a_2 {

    public final int id;

    public final Object target;

    public CallbackInvoker(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((Ca.a_2) this.target).invoke();
                return na.E_2.a;
            case 1:
                ((Ca.a_2) this.target).invoke();
                return na.E_2.a;
            case 2:
                ((Ca.a_2) this.target).invoke();
                return na.E_2.a;
            default:
                // The target must be a d3.N_2; the route passed is "SCAN_HOME" with 6 as the last
                // argument.
                d3.l_2.o((d3.N_2) this.target, "SCAN_HOME", null, 6);
                return na.E_2.a;
        }
    }
}
