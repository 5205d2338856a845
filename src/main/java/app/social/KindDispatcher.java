/*
 * A two-argument composable lambda that casts its first argument to a Composer and, by kind,
 * renders either PaymentModule.PaymentInput with the target as a Function1 (kind 0) or
 * InputScreen.InputContent with the target as a MutableState (any other kind); the second argument
 * is never read.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KindDispatcher implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The changed argument is not kept; target must match the cast of the chosen kind, or invoke
     * throws ClassCastException.
     */
    public KindDispatcher(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentModule.PaymentInput((Function1) this.target, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                InputScreen.InputContent((MutableState) this.target, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
