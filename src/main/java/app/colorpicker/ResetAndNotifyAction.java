/*
 * No-argument action that sets the captured MutableState to false and then calls the captured
 * Function1 with the stored Color, returning Unit.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

public final class ResetAndNotifyAction implements Function0 {
    public final MutableState $customHue$delegate;
    public final Function1 $isSelectedForDeletion;
    public final Color $selectedHue;

    public ResetAndNotifyAction(MutableState state, Function1 onSelected, Color selectedHue) {
        this.$customHue$delegate = state;
        this.$isSelectedForDeletion = onSelected;
        this.$selectedHue = selectedHue;
    }

    @Override
    public final Object invoke() {
        Boolean hidden = Boolean.FALSE;
        // The state is written before the callback runs, so the callback sees it as false.
        this.$customHue$delegate.setValue(hidden);
        this.$isSelectedForDeletion.invoke(this.$selectedHue);
        return Unit.INSTANCE;
    }
}
