/*
 * No-argument action that sets the captured MutableState to true and returns Unit.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BooleanStateTrueSetter implements Function0<Unit> {
    public final MutableState $isHistoryDeleteMode$delegate;
    public final int $r8$classId;

    public BooleanStateTrueSetter(MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$isHistoryDeleteMode$delegate = state;
    }

    @Override
    public final Unit invoke() {
        // Both branches make the same write, so the classId given to the constructor does not
        // change the result.
        switch (this.$r8$classId) {
            case 0:
                this.$isHistoryDeleteMode$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$isHistoryDeleteMode$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
