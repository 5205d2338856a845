/*
 * Compose content lambda whose target depends on which constructor built it: the three-argument
 * form calls Layout.render and the four-argument form calls PickerScreen, both with the captured
 * mode, flags and action.
 */
package folder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import common.Layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedDispatchAction implements Function2 {
    public final int kind;
    public final int mode;
    public final int flags;
    public final Function0 action;

    /**
     * Three-argument form sets kind 1, routed to the default branch.
     */
    public IndexedDispatchAction(int mode, int flags, Function0 action) {
        this.kind = 1;
        this.mode = mode;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Four-argument form sets kind 0, the PickerScreen branch.
     */
    public IndexedDispatchAction(int mode, int flags, int changed, Function0 action) {
        this.kind = 0;
        this.mode = mode;
        this.flags = flags;
        this.action = action;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kindVal = this.kind;
        Composer composer = (Composer) a;
        ((Integer) b).getClass();
        switch (kindVal) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                int mode = this.mode;
                int flags = this.flags;
                Function0 action = this.action;
                PickerScreenKt.PickerScreen(mode, flags, action, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Here flags are merged with 1 for the changed mask, e.g. flags 6 gives
                // updateChangedFlags(7), while kind 0 always starts from 1 and passes flags
                // through unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Layout.render(this.mode, changed, this.action, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
