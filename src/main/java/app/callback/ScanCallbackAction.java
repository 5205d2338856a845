/*
 * Two-argument function that, given a Composer and an Integer, calls ScanHomeScreen with
 * interleaveBits(1) as flags plus the captured two actions and callback, returning Unit.
 */
package app.callback;

import runtime.Composer;
import ads.cooling.MiscUtilsKt;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import base.Unit;

public final class ScanCallbackAction implements Function2 {

    public final Function0 firstAction;
    public final Function1 callback;
    public final Function0 secondAction;

    public ScanCallbackAction(int changedFlags, Function0 firstAction, Function0 secondAction, Function1 callback) {
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerValue, Object changed) {
        Composer composer = (Composer) composerValue;
        ((Integer) changed).intValue();
        int updatedFlags = MiscUtilsKt.interleaveBits(1);
        Function1 function1 = this.callback;
        Function0 function0 = this.secondAction;
        // Argument order matches the constructor: flags, first action, second action, callback,
        // with the composer appended last.
        ScanHomeScreenKt.ScanHomeScreen(updatedFlags, this.firstAction, function0, function1, composer);
        return Unit.INSTANCE;
    }
}
