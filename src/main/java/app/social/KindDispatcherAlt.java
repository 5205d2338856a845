/*
 * A composable lambda that renders ExportScreen.ExportContent for kind 0 and
 * ContactFormScreen.ContactFields for any other kind, passing the stored state, the Composer taken
 * from the first argument and flags from updateChangedFlags(7).
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KindDispatcherAlt implements Function2 {
    public final int kind;
    public final MutableState state;

    /**
     * Only kind decides the branch; the changed argument is dropped and the second invoke argument
     * is ignored.
     */
    public KindDispatcherAlt(MutableState state, int changed, int kind) {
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
                ExportScreen.ExportContent(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ContactFormScreen.ContactFields(this.state, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
