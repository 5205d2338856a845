package app.ui.create;

/**
 * Id 0 or 1 sets the target state to false; any other id treats the target as a callback.
 */
public final class FlagWrapperAction implements Ca.a_2 {

    public final int id;

    public final Object target;

    public FlagWrapperAction(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((T0.l0_2) this.target).setValue(false);
                return na.E_2.a;
            case 1:
                ((T0.l0_2) this.target).setValue(false);
                return na.E_2.a;
            default:
                // For these ids the target must be a Ca.a_2 or null; a null target does nothing,
                // and any other type fails the cast.
                Ca.a_2 function0 = (Ca.a_2) this.target;
                if (function0 != null) {
                    function0.invoke();
                }
                return na.E_2.a;
        }
    }
}
