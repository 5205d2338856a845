/*
 * A composable lambda that takes the Composer from its first argument and renders
 * CalendarModuleKt.CalendarModule for the stored state with updateChangedFlags(7); the second
 * argument and the constructor's changed value are not used.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateApplier implements Function2 {
    public final MutableState state;

    public StateApplier(MutableState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        CalendarModuleKt.CalendarModule(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
