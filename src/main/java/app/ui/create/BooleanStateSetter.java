/*
 * A Function0 that updates one stored state according to $r8$classId. Ids 0 to 3 set a Boolean
 * MutableState; id 3 also logs an analytics event first. Any higher id instead increments an
 * integer counter.
 */
package app.ui.create;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.scanner.UriHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $this_apply;

    public BooleanStateSetter(MutableState state, int classId) {
        this.$r8$classId = classId;
        this.$this_apply = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.$this_apply.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.$this_apply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.$this_apply.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // The event is logged before the flag flips, with a null parameter bundle.
            case 3:
                UriHelper.getAnalytics().logEvent("q_settings_screen_show_fore_color", null);
                this.$this_apply.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // For ids of 4 and above, the stored state must actually be a MutableIntState or the
            // cast fails. For example, a counter at 3 becomes 4 after one call.
            default:
                MutableIntState counter = (MutableIntState) this.$this_apply;
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
