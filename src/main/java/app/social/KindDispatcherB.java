/*
 * A composable lambda that draws ClipboardModuleKt.ClipboardModule when kind is 0 and
 * PaymentModule.PaymentPanel otherwise. Each receives the stored state, the Composer cast from the
 * first argument, and updateChangedFlags(7).
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindDispatcherB implements Function2 {
    public final int kind;
    public final MutableState state;

    /**
     * The changed argument is discarded; any kind other than 0, not just 1, selects the payment
     * panel.
     */
    public KindDispatcherB(MutableState state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        switch (kind) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ClipboardModuleKt.ClipboardModule(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                PaymentModule.PaymentPanel(this.state, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
