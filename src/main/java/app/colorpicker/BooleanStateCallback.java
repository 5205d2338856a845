/*
 * Function1 callback that takes a Boolean, stores it in the captured MutableState and then passes
 * the same value to the wrapped onEditNameClick function, returning Unit.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanStateCallback implements Function1 {
    public final MutableState $editNameDialogState$delegate;
    public final Function1 $onEditNameClick;

    public BooleanStateCallback(Function1 onEditNameClick, MutableState state) {
        this.$editNameDialogState$delegate = state;
        this.$onEditNameClick = onEditNameClick;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Boolean argument throws ClassCastException here, while null passes the cast.
        Boolean it = (Boolean) value;
        // The state is written before the callback runs, so a callback that reads the state sees
        // the new value.
        this.$editNameDialogState$delegate.setValue(it);
        this.$onEditNameClick.invoke(it);
        return Unit.INSTANCE;
    }
}
