package app.ui.create;

/**
 * Id 1 sets the state to "txt"; all other ids set it to false.
 */
public final class TextFlagAction implements Ca.a_2 {

    public final int id;

    public final T0.l0_2 state;

    public TextFlagAction(T0.l0_2 state, int id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.state.setValue(false);
                return na.E_2.a;
            case 1:
                // The state must accept a string here, while other ids store a Boolean in it.
                this.state.setValue("txt");
                return na.E_2.a;
            default:
                this.state.setValue(false);
                return na.E_2.a;
        }
    }
}
