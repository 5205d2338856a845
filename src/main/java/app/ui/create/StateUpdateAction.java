package app.ui.create;

import app.scanner.UriHelper;

/**
 * One action per id; the target's required type depends on the id.
 */
public final class StateUpdateAction implements Ca.a_2 {

    public final int id;

    public final Object target;

    public StateUpdateAction(Object target, int i) {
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
                ((T0.l0_2) this.target).setValue("file");
                return na.E_2.a;
            case 2:
                T0.l0_2 mutableState = (T0.l0_2) this.target;
                // Inverts the stored Boolean, so the state must already hold a non-null Boolean or
                // the unboxing throws.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return na.E_2.a;
            case 3:
                ((T0.l0_2) this.target).setValue(false);
                return na.E_2.a;
            case 4:
                // Logs the event before the state is set to true; no bundle is sent.
                UriHelper.getAnalytics().logEvent(null, "q_settings_screen_show_back_color");
                ((T0.l0_2) this.target).setValue(true);
                return na.E_2.a;
            default:
                ((d3.N_2) this.target).q();
                return na.E_2.a;
        }
    }
}
