/*
 * Performs a reset chosen by the index. Indexes 0, 2 and 3 write false straight into a
 * MutableState, index 1 writes false through setBooleanState, and any other index pops a
 * NavHostController's back stack. The target's type must match the index, since each branch casts
 * it without a check.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import folder.FolderDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final Object target;
    public final int index;

    public ResetAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 1 differs from 0, 2 and 3 only in going through FolderDetailScreenKt's helper
        // rather than calling setValue directly.
        switch (this.index) {
            case 0:
                Boolean v0 = Boolean.FALSE;
                ((MutableState)this.target).setValue(v0);
                return Unit.INSTANCE;
            case 1:
                FolderDetailScreenKt.setBooleanState((MutableState) this.target, false);
                return Unit.INSTANCE;
            case 2:
                Boolean v = Boolean.FALSE;
                ((MutableState)this.target).setValue(v);
                return Unit.INSTANCE;
            case 3:
                Boolean v2 = Boolean.FALSE;
                ((MutableState)this.target).setValue(v2);
                return Unit.INSTANCE;
            default:
                NavHostController controller = (NavHostController) this.target;
                // popBackStack reports whether anything was popped. That result is ignored here,
                // so an empty back stack just leaves navigation unchanged.
                controller.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
