/*
 * Wraps a stored action and callback in a two-argument function that, given a Composer and an
 * Integer, calls BatchScanResultScreen with them and returns Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionHandler implements Function2 {

    public final Function0 action;
    public final Function1 callback;

    public ActionHandler(Function0 action, Function1 callback, int changedFlags) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // The flags passed on are always interleaveBits(1), whatever changed value arrives.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        BatchScanResultScreenKt.BatchScanResultScreen(this.action, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
