/*
 * A composable-content lambda that draws CreateSecurityScreen with a fixed index and callback. It
 * takes a Composer and an Integer of change bits.
 */
package app.ui.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedAction implements Function2 {
    public final int index;
    public final Function0 callback;

    public IndexedAction(int index, int int1, Function0 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerCode, Object interleaveBits) {
        Composer composer = (Composer) composerCode;
        ((Integer) interleaveBits).intValue();
        // The incoming bits are not forwarded. CreateSecurityScreen always receives the mask that
        // updateChangedFlags builds from 1, the same on every recomposition.
        int bits = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateSecurityScreenKt.CreateSecurityScreen(index, callback, composer, bits);
        return Unit.INSTANCE;
    }
}
