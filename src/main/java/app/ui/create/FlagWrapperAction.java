/*
 * Callback whose id decides how the untyped target is used. Ids 0 and 1 treat it as a MutableState
 * and set it to false, and any other id treats it as a Function0 and invokes it.
 */
package app.ui.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagWrapperAction implements Function0 {

    public final int id;

    public final Object target;

    public FlagWrapperAction(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                // A null target is tolerated only in this branch, where it makes the call a no-op
                // that still returns Unit.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
