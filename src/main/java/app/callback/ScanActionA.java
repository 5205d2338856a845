/*
 * Two-argument function that, given a Composer and an Integer, calls ScanModeCards with the
 * captured ScanHomeState and three actions in constructor order, returning Unit.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import ads.cooling.MiscUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScanActionA implements Function2 {

    /**
     * Passed unchanged to ScanModeCards on each call.
     */
    public final ScanHomeState state;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public ScanActionA(ScanHomeState scanHomeState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changedFlags) {
        this.state = scanHomeState;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        // The flags passed on come from interleaveBits(1) on every call, independent of the
        // changed value received.
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        ScanHomeScreenKt.ScanModeCards(this.state, this.firstAction, this.secondAction, this.thirdAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
