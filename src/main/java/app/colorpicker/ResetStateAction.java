/*
 * No-argument action that sets the captured MutableState to false. All four branches of the
 * switch, 0, 1, 2 and default, make the same write, so any classId gives the same effect and
 * repeated calls keep the state false.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetStateAction implements Function0 {
    public final MutableState $state$delegate;
    public final int $r8$classId;

    public ResetStateAction(MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.$state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.$state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.$state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
