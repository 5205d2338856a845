/*
 * A composable lambda that takes the Composer from its first argument and calls BitPacker.pack
 * with the stored state and C6.z_2.n(7); the second argument and changed are unused.
 */
package app.social;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.BitPacker;

public final class TargetApplier implements Function2 {
    public final MutableState state;

    public TargetApplier(MutableState state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int flags = C6.z_2.n(7);
        BitPacker.pack(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
