/*
 * No-argument action whose effect is chosen by $r8$classId: classId 0 sets the captured
 * MutableState to true directly, and any other value passes the state and false to
 * BatchGenerateResultScreenKt.setBooleanState.
 */
package app.colorpicker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.ui.create.BatchGenerateResultScreenKt;

public final class BooleanStateSetter implements Function0 {
    public final MutableState $showAddResultsDialog$delegate;
    public final int $r8$classId;

    public BooleanStateSetter(MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$showAddResultsDialog$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$showAddResultsDialog$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // Unlike case 0, this branch does not call setValue itself; it hands the state and
                // false to the helper.
                BatchGenerateResultScreenKt.setBooleanState(this.$showAddResultsDialog$delegate, false);
                return Unit.INSTANCE;
        }
    }
}
