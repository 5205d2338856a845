/*
 * A one-argument callback that forwards a Boolean to the DateTimeToggleAction, then runs the
 * IcsBuilder once the toggle call has returned.
 */
package app.social;

import app.ui.create.DateTimeToggleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateThenAction implements Function1 {
    public final DateTimeToggleAction toggle;
    public final IcsBuilder followUp;

    public UpdateThenAction(DateTimeToggleAction toggle, IcsBuilder followUp) {
        this.toggle = toggle;
        this.followUp = followUp;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException before either call.
        Boolean checked = (Boolean) value;
        this.toggle.invoke(checked);
        this.followUp.invoke();
        return Unit.INSTANCE;
    }
}
