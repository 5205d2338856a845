/*
 * No-argument action that sets the captured MutableState to false on every call and returns Unit;
 * it never reads the state, so calling it when the state is already false leaves it false.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BooleanStateResetter implements Function0 {
    public final MutableState $editNameDialogState$delegate;

    public BooleanStateResetter(MutableState state) {
        this.$editNameDialogState$delegate = state;
    }

    @Override
    public final Object invoke() {
        this.$editNameDialogState$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
