/*
 * A Function0 that writes a fixed Boolean into one shared MutableState and returns Unit.
 * $r8$classId 0 writes true, and every other id writes false.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanSetter implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $this_apply;

    public BooleanSetter(MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$this_apply = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$this_apply.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Any id other than 0 lands here, so ids 1, 2 or higher all clear the flag.
            default:
                this.$this_apply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
